package display

/** The timeline's zoom limits (gutterPadding) under the name OverlayPresenter imports them by. */
typealias EditorInsets = app.slider.defaults.MediaConstants
