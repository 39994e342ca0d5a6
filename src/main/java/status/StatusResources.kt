package status

/** icon.IconFactory (icons and their kit) under the name the export status card (BackgroundPanel) casts it to. */
typealias StatusResources = icon.IconFactory
