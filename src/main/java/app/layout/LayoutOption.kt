package app.layout

/** The picker's layout, under the name its model (MediaPickerModel) uses. */
typealias LayoutOption = LayoutMode
