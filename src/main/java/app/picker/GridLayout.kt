package app.picker

/** The picker's layout, under the name its config (BackgroundPanel) uses. */
typealias GridLayout = app.layout.LayoutMode
