package app.editor.types

/** The speed panel's modes (SPEED_NORMAL, SPEED_CURVE): the open feature view, EditorFeature. */
typealias SpeedMode = model.EditorFeature
