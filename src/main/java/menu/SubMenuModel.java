/*
 * Submenus walk up through parent, so getRootMenu returns the top MenuModel from any depth.
 * Closing a submenu notifies only its own watchers.
 */
package menu;

import android.view.MenuItem;

/** A submenu, opened from item of its parent menu. */
public class SubMenuModel extends MenuModel {
    public final MenuModel parent;
    public final MenuItem item;

    public SubMenuModel(MenuModel parent, MenuItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        return parent.getRootMenu();
    }
}
