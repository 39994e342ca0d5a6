package app.picker.model

/** How the picker takes a selection, under the name its list view (billing.MediaPickerView) uses. */
typealias BatchMode = picker.BatchMode
