// Stand-in for AppCompat's toolbar menu-click listener interface.
package androidx.appcompat.widget;

public interface u2_2 {}
