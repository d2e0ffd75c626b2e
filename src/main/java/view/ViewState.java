/*
 * Adapts the snapshot listener to the framework's insets listener. Each dispatch gets a new
 * snapshot, and the snapshot the listener returns is unwrapped back to framework insets.
 */
package view;

import android.view.View;

public final class ViewState {
    private ViewState() {}

    /** Hands the view's framework insets to the listener and gives back what it returns. */
    public static void setOnApplyInsetsListener(View view, InsetsListener listener) {
        // The listener must not return null, since its impl is read immediately.
        view.setOnApplyWindowInsetsListener(
                (v, insets) -> listener.onApplyInsets(v, new InsetsSnapshot(insets)).impl.insets);
    }
}
