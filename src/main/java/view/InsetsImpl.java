/*
 * Holds the framework WindowInsets behind a snapshot; isConsumed asks those insets directly.
 */
package view;

import android.view.WindowInsets;

public final class InsetsImpl {
    public final WindowInsets insets;

    InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
