package app.buttons

/** The toolbar entries (MenuItems' FilterAction) under the name AdjustFilterController's click takes them by. */
typealias ButtonItem = app.filter.FilterAction
