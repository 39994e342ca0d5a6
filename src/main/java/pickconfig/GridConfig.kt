package pickconfig

/** What the picker panel's grid draws (ColorPickerPanel.mediaGrid), as the picker screen's grid host takes it. */
typealias GridConfig = app.picker.state.GridParams
