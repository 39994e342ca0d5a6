// Stands in for AppCompat's MenuPresenter.Callback (closeMenu = onCloseMenu, openMenu = onOpenSubMenu) and MenuBuilder (MenuModel), as ToolbarActionBar's presenter callback (ValueWriter) implements them.
package app.menu

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

typealias MenuModel = MenuBuilder

interface MenuCallback : MenuPresenter.Callback {
    fun closeMenu(menu: MenuModel, allMenusAreClosing: Boolean)

    fun openMenu(menu: MenuModel): Boolean

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) = closeMenu(menu, allMenusAreClosing)

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean = openMenu(subMenu)
}
