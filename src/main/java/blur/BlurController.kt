package blur

/** The blur panel's settings holder (ColorPickerPanel kind 1): the blur's view model over the settings it was opened with. */
typealias BlurController = videoeditor.blur.BlurViewModel
