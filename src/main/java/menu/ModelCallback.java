/*
 * Callbacks from a menu model: item selection, which returns whether it was handled, and mode
 * change.
 */
package menu;

import android.view.MenuItem;

public interface ModelCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
