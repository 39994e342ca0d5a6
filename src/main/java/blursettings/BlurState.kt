package blursettings

/** The blur settings the blur panel (ColorPickerPanel kind 1) is opened with. */
typealias BlurState = videoeditor.blur.state.BlurModel
