// Stand-in for AppCompat's action-menu presenter; its popup callback is a DelegatingWrapper on it.
package androidx.appcompat.widget;

import app.wrapper.DelegatingWrapper;
import menu.MenuModel;
import menu.PresenterCallback;

public class ActionMenuPresenter {
    public final MenuModel menu;
    public PresenterCallback callback;
    public final PresenterCallback popupCallback = new DelegatingWrapper(this, 6);

    public ActionMenuPresenter(MenuModel menu) {
        this.menu = menu;
    }
}
