// Stand-in for AppCompat's action-menu presenter; its popup callback is a DelegatingWrapper on it.
package androidx.appcompat.widget;

import app.wrapper.DelegatingWrapper;
import menu.MenuModel;
import menu.PresenterCallback;

public class n_2 {
    public final MenuModel u;
    public PresenterCallback w;
    public final PresenterCallback popupCallback = new DelegatingWrapper(this, 6);

    public n_2(MenuModel menu) {
        u = menu;
    }
}
