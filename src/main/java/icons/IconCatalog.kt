package icons

/** icon.IconFactory under the name the outputs list's top bar (BackgroundPanel.showHeader) resolves its icons by. */
typealias IconCatalog = icon.IconFactory
