// Stand-in for AndroidX's CoordinatorLayout: keeps its insets through a DelegatingWrapper (kind 3).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

import app.wrapper.DelegatingWrapper;
import coordinator.ChildLayoutParams;
import view.InsetsSnapshot;
import view.ViewState;

public class CoordinatorLayout extends ViewGroup {
    public InsetsSnapshot lastInsets;
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
        ViewState.setOnApplyInsetsListener(this, new DelegatingWrapper(this, 3));
    }

    /**
     * Places no children in this stub, unlike AndroidX's CoordinatorLayout, which lays out each
     * child it holds.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {}

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof ChildLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new ChildLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new ChildLayoutParams(params.width, params.height);
    }
}
