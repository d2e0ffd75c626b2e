// Stand-in for AppCompat's toolbar: holds its menu-click listener.
package androidx.appcompat.widget;

public class x_2 {
    public u2_2 e;
}
