package app.ui.sizes

/** The icon sizes the media picker's header reads (RecentFilesPicker). */
typealias IconSizes = app.icons.IconSizes
