// Stands in for AppCompat's MenuPresenter.Callback (R8 name m.w_2) and MenuBuilder (m.l_2) under
// the member names MediaHelper gives them, over app.menu.MenuCallback (ToolbarActionBar's names for
// the same interface): c is onCloseMenu, r onOpenSubMenu.
package m

import app.menu.MenuCallback
import app.menu.MenuModel

typealias l_2 = MenuModel

interface w_2 : MenuCallback {
    fun c(menu: l_2, allMenusAreClosing: Boolean)
    fun r(menu: l_2): Boolean
    override fun closeMenu(menu: MenuModel, allMenusAreClosing: Boolean) = c(menu, allMenusAreClosing)
    override fun openMenu(menu: MenuModel): Boolean = r(menu)
}
