// Stand-in for Material's AppBarLayout: keeps its insets through a DelegatingWrapper.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import app.wrapper.DelegatingWrapper;
import view.InsetsSnapshot;
import view.ViewState;

public class AppBarLayout extends LinearLayout {
    public InsetsSnapshot lastInsets;
    public Drawable statusBarForeground;

    public AppBarLayout(Context context) {
        // Keeps LinearLayout's horizontal default, whereas Material's AppBarLayout is vertical.
        super(context);
        ViewState.setOnApplyInsetsListener(this, new DelegatingWrapper(this, 4));
    }

    public int getTopInset() {
        return lastInsets != null ? lastInsets.getSystemTop() : 0;
    }
}
