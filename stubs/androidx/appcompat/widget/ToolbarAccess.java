// Reaches AppCompat's package-private toolbar members as ToolbarActionBar's menu callback (ValueWriter) walks them: the wrapper's Toolbar (inner), its ActionMenuView (menuView), that view's presenter (K), the presenter's overflow (dismissPopup = hideOverflowMenu) and submenu popup (helper, popupWindow = getPopup).
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.ShowableListMenu;

/**
 * Wraps each step from the DecorToolbar down to the presenter's popup in its own holder, read one
 * getter at a time.
 */
public final class ToolbarAccess {
    final DecorToolbar decor;

    public ToolbarAccess(DecorToolbar decor) { this.decor = decor; }

    public Inner getInner() { return new Inner(((ToolbarWidgetWrapper) decor).mToolbar); }

    public static final class Inner {
        final Toolbar toolbar;

        Inner(Toolbar toolbar) { this.toolbar = toolbar; }

        /**
         * Null until the toolbar has its ActionMenuView; K and getHelper likewise give null when
         * nothing is set.
         */
        public MenuView getMenuView() { return toolbar.mMenuView == null ? null : new MenuView(toolbar.mMenuView); }
    }

    public static final class MenuView {
        public final Presenter K;

        MenuView(ActionMenuView view) {
            try {
                java.lang.reflect.Field f = ActionMenuView.class.getDeclaredField("mPresenter");
                f.setAccessible(true);
                ActionMenuPresenter presenter = (ActionMenuPresenter) f.get(view);
                K = presenter == null ? null : new Presenter(presenter);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Presenter {
        final ActionMenuPresenter presenter;

        Presenter(ActionMenuPresenter presenter) { this.presenter = presenter; }

        public boolean dismissPopup() { return presenter.hideOverflowMenu(); }

        public Helper getHelper() { return presenter.mActionButtonPopup == null ? null : new Helper(presenter.mActionButtonPopup); }
    }

    public static final class Helper {
        final MenuPopupHelper helper;

        Helper(MenuPopupHelper helper) { this.helper = helper; }

        public boolean isShowing() { return helper.isShowing(); }

        public ShowableListMenu getPopupWindow() { return helper.getPopup(); }
    }
}
