package model

import app.model2.ColorName

/** The palette in force (theme.defaultLocale) under the names BackgroundPanel and WatermarkPanel read it by. */
object Palettes {
    val current: ColorName
        get() = theme.defaultLocale

    /** current, as the export screen (BackgroundPanel, through app.chart.model.AppColors) reads it */
    val palette: ColorName
        get() = current

    /** current, as the picker menu (BackgroundPanel.itemPickerMenu, through app.buttons.ColorSets) reads it */
    val menu: ColorName
        get() = current
}

typealias Palette = Palettes
