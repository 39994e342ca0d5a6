package app.common

/** The overlay dialog's dismiss (BackgroundPanel.renderOverlayDialog's SharedActions(12), which captures nothing): the do-nothing click NoOpAction. */
typealias SharedActions = actions.NoOpAction
