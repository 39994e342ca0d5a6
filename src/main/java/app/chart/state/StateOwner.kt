package app.chart.state

/** A role BackgroundPanel takes (it overrides nothing of it). */
interface StateOwner
