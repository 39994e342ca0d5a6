package model

import app.model2.ColorName

/** The palette in force (theme.defaultLocale) under the names BackgroundPanel and WatermarkPanel read it by. */
object Palettes {
    val current: ColorName
        get() = theme.defaultLocale

    /** current, as the export screen (BackgroundPanel, through app.chart.model.AppColors) reads it */
    val palette: ColorName
        get() = current
}

typealias Palette = Palettes
