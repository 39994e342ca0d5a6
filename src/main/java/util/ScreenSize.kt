package util

/** app.slider.defaults.DisplayUtils (the screen's size) under the name the background panel's view model reads it by. */
typealias ScreenSize = app.slider.defaults.DisplayUtils
