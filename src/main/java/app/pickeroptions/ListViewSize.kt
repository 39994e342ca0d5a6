package app.pickeroptions

/** The picker list's row size, under the name its model (ListModel) uses. */
typealias ListViewSize = app.picker.model.ListViewSize
