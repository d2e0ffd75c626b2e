package view;

import android.view.View;

import java.util.WeakHashMap;

/** Per-view state: the insets listener each view was given. */
public final class ViewState {
    public static final WeakHashMap<View, InsetsListener> registry = new WeakHashMap<>();

    private ViewState() {}

    /** Hands the view's framework insets to the listener and gives back what it returns. */
    public static void setOnApplyInsetsListener(View view, InsetsListener listener) {
        registry.put(view, listener);
        view.setOnApplyWindowInsetsListener(
                (v, insets) -> listener.onApplyInsets(v, new InsetsSnapshot(insets)).impl.insets);
    }
}
