package app.cells

/** A picker cell's style, by kind, as the picker config (BackgroundPanel.buildConfig2) names it. */
class CellStyle(val kind: Int)
