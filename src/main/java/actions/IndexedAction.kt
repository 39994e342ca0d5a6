package actions

/**
 * The chart detail's slider release (BackgroundPanel.renderDetail's IndexedAction(12), which holds nothing): the do-nothing click
 * NoOpAction. LazyInitializer's IndexedAction(28) (its snapshot runner's callback) builds the same class; what its kind does is not told.
 */
typealias IndexedAction = NoOpAction
