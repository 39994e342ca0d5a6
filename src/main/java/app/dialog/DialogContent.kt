package app.dialog

/** An icon and a text on a background (attribute.IconTextAttribute), as the outputs list's dialogs (BackgroundPanel) build it. */
typealias DialogContent = attribute.IconTextAttribute
