package app.filter

/** icon.IconFactory (its kit as factory) under the name the filter rows (ContentLambdaDispatcher kind 11) build their icons and labels with. */
typealias FilterIcons = icon.IconFactory
