/*
 * Wraps framework insets in an InsetsImpl and delegates reads, equality and hashing to them, so
 * equal and hashCode stay consistent.
 */
package view;

import android.view.WindowInsets;

/** The insets a view receives; equal when the framework insets are equal. */
public final class InsetsSnapshot {
    public final InsetsImpl impl;

    public InsetsSnapshot(WindowInsets insets) {
        impl = new InsetsImpl(insets);
    }

    /**
     * The top system-window inset; insets built with a top of 24 give 24.
     */
    public int getSystemTop() {
        return impl.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        // Two snapshots of equal framework insets are equal even when they are distinct objects;
        // the coordinator test relies on this.
        return other instanceof InsetsSnapshot && impl.insets.equals(((InsetsSnapshot) other).impl.insets);
    }

    @Override
    public int hashCode() {
        return impl.insets.hashCode();
    }
}
