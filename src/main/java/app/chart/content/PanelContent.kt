package app.chart.content

/** A role BackgroundPanel takes (it overrides nothing of it). */
interface PanelContent
