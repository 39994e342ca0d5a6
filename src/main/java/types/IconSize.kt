package types

/** The icon size steps (model.IconSize) under the name the background panel's header row uses. */
typealias IconSize = model.IconSize
