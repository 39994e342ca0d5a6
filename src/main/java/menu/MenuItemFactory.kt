package menu

/** icon.IconFactory under the name the outputs list's action row (BackgroundPanel.renderActions) builds its items by. */
typealias MenuItemFactory = icon.IconFactory
