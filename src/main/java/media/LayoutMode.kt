package media

/** The picker's layout under the name its tiles (MediaTileView) read it by. */
typealias LayoutMode = app.layout.LayoutMode
