package app.icons

/** The UI kit's icon builder under the name the selection frame's icons are built by (EditorTimelineView). */
typealias IconBuilder = app.chart.ComposeComponents
