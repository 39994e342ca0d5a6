package colors

/** The app's colour constants (the sticker colour) under the name the text colour reset uses. */
typealias Palette = app.slider.defaults.MediaConstants
