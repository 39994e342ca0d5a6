package app.actions

/** The picker's search actions, by kind, as the picker config (BackgroundPanel.buildConfig2) names them. */
class MenuActions(val kind: Int)
