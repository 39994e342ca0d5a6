package app.ui.menu

/** The entries of an output row's menu (BackgroundPanel.SelectableItem reads them from its third slot). */
class MenuOptions(val items: ArrayList<Any?>)
