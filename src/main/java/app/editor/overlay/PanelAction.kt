package app.editor.overlay

/** The volume slider's end of change as WatermarkPanel names it, `PanelAction(27, panel, level)`: EditorActionLambda's kind 27. */
typealias PanelAction = EditorActionLambda
