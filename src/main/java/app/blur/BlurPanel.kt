package app.blur

/** ColorPickerPanel, whose blur list (DispatchLambda 14) lists its blur kinds through ContentLambdaDispatcher kind 7. */
typealias BlurPanel = app.editor2.ColorPickerPanel
