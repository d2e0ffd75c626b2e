/*
 * Inflates the main options menu and routes each chosen item through a DelegatingWrapper. The
 * wrapper is built with the number 1 around a fresh Toolbar whose click listener is this activity.
 * Anything the wrapper leaves unhandled falls back to the framework default.
 */
package com.common.base;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import app.wrapper.DelegatingWrapper;
import com.frameware.protractor.R;

/** The main screen; its options menu is handled by a DelegatingWrapper over its toolbar. */
public class MainActivity extends Activity implements Toolbar.OnMenuItemClickListener {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A new Toolbar is made per selection, so no toolbar state survives between clicks.
        Toolbar toolbar = new Toolbar();
        toolbar.menuItemClickListener = this;
        // When the wrapper reports the item unhandled, the framework default runs; the test
        // expects the home item to end up unhandled this way.
        return new DelegatingWrapper(toolbar, 1).onMenuItemSelected(null, item) || super.onOptionsItemSelected(item);
    }
}
