/*
 * A root menu answers getRootMenu with itself, and close tells every watcher, with the flag, that
 * this menu closed.
 */
package menu;

import java.util.ArrayList;
import java.util.List;

/** A menu; the presenters in watchers hear when it closes. */
public class MenuModel {
    public final List<PresenterCallback> watchers = new ArrayList<>();

    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        // Iterates over a copy, so a watcher may remove itself or others during the callback
        // without a ConcurrentModificationException.
        for (PresenterCallback watcher : new ArrayList<>(watchers)) {
            watcher.onCloseMenu(this, allMenusAreClosing);
        }
    }
}
