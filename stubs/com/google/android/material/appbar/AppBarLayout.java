// Stand-in for Material's AppBarLayout: keeps its insets through a DelegatingWrapper.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import app.wrapper.DelegatingWrapper;
import view.InsetsSnapshot;
import view.ViewState;

public class AppBarLayout extends LinearLayout {
    public InsetsSnapshot y;
    /** The status-bar foreground. */
    public Drawable M;

    public AppBarLayout(Context context) {
        super(context);
        ViewState.setOnApplyInsetsListener(this, new DelegatingWrapper(this, 4));
    }

    public int getTopInset() {
        return y != null ? y.getSystemTop() : 0;
    }
}
