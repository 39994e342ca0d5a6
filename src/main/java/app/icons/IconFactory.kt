package app.icons

/** icon.IconFactory under the name the picker config (BackgroundPanel) builds it by. */
typealias IconFactory = icon.IconFactory
