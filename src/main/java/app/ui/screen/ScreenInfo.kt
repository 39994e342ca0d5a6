package app.ui.screen

import app.slider.defaults.DisplayUtils

/** The screen's size in dp (app.slider.defaults.DisplayUtils), as WatermarkPanel's media tile reads it. */
object ScreenInfo {
    val width: Int
        get() = DisplayUtils.screenSize().width

    val height: Int
        get() = DisplayUtils.screenSize().height
}
