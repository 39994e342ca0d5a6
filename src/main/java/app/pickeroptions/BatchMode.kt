package app.pickeroptions

/** How the picker takes a selection, under the name its model (MediaPickerModel) uses. */
typealias BatchMode = picker.BatchMode
