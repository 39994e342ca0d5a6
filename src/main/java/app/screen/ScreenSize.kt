package app.screen

/** app.slider.defaults.DisplayUtils (the screen's size) under the name the vertical drag (ComposeContentLambda 10) reads it by. */
typealias ScreenSize = app.slider.defaults.DisplayUtils
