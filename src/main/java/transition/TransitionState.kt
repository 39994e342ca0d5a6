package transition

/**
 * The transition being edited, as WatermarkPanel's applyTransition reads it: the transition panel's
 * view model (the clip it belongs to, the edited model, the preview player and where the
 * transition starts, and the pending preview job).
 */
typealias TransitionState = editor.transition.TransitionViewModel
