package actions

/** The chart detail's slider release (BackgroundPanel.renderDetail's IndexedAction(12), which holds nothing): the do-nothing click NoOpAction. */
typealias IndexedAction = NoOpAction
