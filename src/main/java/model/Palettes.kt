package model

import app.model2.ColorName

/** The palette in force (theme.defaultLocale) under the names BackgroundPanel and WatermarkPanel read it by. */
object Palettes {
    val current: ColorName
        get() = theme.defaultLocale
}

typealias Palette = Palettes
