package com.common.base;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.u2_2;
import androidx.appcompat.widget.x_2;
import app.wrapper.DelegatingWrapper;
import com.frameware.protractor.R;

/** The main screen; its options menu is handled by a DelegatingWrapper over its toolbar. */
public class MainActivity extends Activity implements u2_2 {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        x_2 toolbar = new x_2();
        toolbar.e = this;
        return new DelegatingWrapper(toolbar, 1).onMenuItemSelected(null, item) || super.onOptionsItemSelected(item);
    }
}
