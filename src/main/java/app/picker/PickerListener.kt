package app.picker

/** The picker's selection listener (listener.SelectionListener) under the name its list view (billing.MediaPickerView) tells. */
typealias PickerListener = listener.SelectionListener
