package app.picker.model

/** The picker list's model (ListModel) under the name its view (billing.MediaPickerView) draws it by. */
typealias PickerState = ListModel
