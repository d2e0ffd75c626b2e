// Stand-in for AppCompat's toolbar: holds its menu-click listener.
package androidx.appcompat.widget;

public class Toolbar {
    /** The toolbar's menu-click listener interface; nothing of it is called. */
    public interface OnMenuItemClickListener {}

    /**
     * The listener type here declares no onMenuItemClick, unlike AppCompat's.
     */
    public OnMenuItemClickListener menuItemClickListener;
}
