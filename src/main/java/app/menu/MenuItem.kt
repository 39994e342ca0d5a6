package app.menu

/** model.MenuItem (the menu entry handed to a menu's click callback) under the name ContentPanel's menu rows import it by. */
typealias MenuItem = model.MenuItem
