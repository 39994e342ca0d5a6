package viewmodel

/** The media picker's view model under the name its selection controller (MediaSelectionController) uses. */
typealias MediaPickerViewModel = app.picker.viewmodel.PickerViewModel
