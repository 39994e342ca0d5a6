package app.panel

/** icon.IconFactory (its kit as factory) under the name the filter rows (ContentLambdaDispatcher kind 0) build their icons with. */
typealias PanelIcons = icon.IconFactory
