package spacing

/** The spacing steps under the name the picker panel (ColorPickerPanel.pickerContent) reads. */
typealias PickerDimens = app.ui.dimens.Dimens
