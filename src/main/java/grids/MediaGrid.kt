package grids

/** The picker panel's grid of its picked items (ColorPickerPanel.mediaGrid): the picker screen's grid host. */
typealias MediaGrid = app.grids.GridHost
