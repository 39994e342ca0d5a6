package editor

/** The speed panel's state (its speed, duration text, editor and clip) under the name the speed slider (app.callbacks.DispatchLambda 3) reads it by. */
typealias PlaybackModel = app.editor.ui.RefreshProgress
