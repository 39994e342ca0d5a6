package app.pickeroptions

/** The picker's layout mode as GridModel names it: app.layout.LayoutMode. */
typealias LayoutMode = app.layout.LayoutMode
