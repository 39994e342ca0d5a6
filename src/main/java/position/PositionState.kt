package position

/** The watermark position picker's state (WatermarkPanel.PositionPicker): the watermark holder (EditorContext kind 24). */
typealias PositionState = app.core2.EditorContext

/** The corner in force and whether the watermark is on: the holder's flows. */
val PositionState.position get() = job
val PositionState.isEnabled get() = scope
