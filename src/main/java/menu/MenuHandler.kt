package menu

import model.MenuItem

/** Hands a clicked menu item to its listener (LambdaDispatcher kind 28). */
class MenuHandler(val listener: Listener) {
    fun interface Listener {
        fun handle(item: MenuItem)
    }
}
