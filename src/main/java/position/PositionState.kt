package position

/** The watermark position picker's state (WatermarkPanel.PositionPicker): the corner in force and whether the picker is enabled. */
class PositionState(val position: fc.W_2, val isEnabled: fc.W_2)
