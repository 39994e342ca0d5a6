package icons

/** icon.IconFactory under the name the outputs list's toolbar (BackgroundPanel) casts it to. */
typealias IconFactory = icon.IconFactory
