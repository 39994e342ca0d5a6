package app.ui.resources

/** The icons the app names (resources.Assets) under the name the permission and outputs screens (BackgroundPanel) read them by. */
typealias Assets = resources.Assets
