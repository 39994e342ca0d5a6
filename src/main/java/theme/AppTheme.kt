package theme

import androidx.compose.ui.unit.Dp
import app.model2.ColorName
import app.model2.StringBundle
import model.SpacerLevel

/**
 * What the screens read for colours, strings and sizes: the palette in force (defaultLocale), the
 * strings of the saved language (localeConfig), and sizes from the 360 dp reference scaled to this
 * screen (scaleDp).
 */
object AppTheme {
    /** The palette and strings in force under data.AppDefaults' names (the beat editor reads them so). */
    val defaultLocale: ColorName get() = theme.defaultLocale
    val localeConfig: StringBundle get() = theme.localeConfig

    val colors: ColorName
        get() = defaultLocale

    val strings: StringBundle
        get() = localeConfig

    /** The palette in force, as the picker host and editor parts read it (AppColors.current, IconTints.palette). */
    val current: ColorName
        get() = defaultLocale

    val palette: ColorName
        get() = defaultLocale

    /** No clip picked up or selected, as the timeline drag compares the picked-up and the selected clip with. */
    val noSelection get() = data.AppDefaults.DEFAULT_FILE_CONFIG

    /** The clip and the track that stand for "none selected", as the timeline panel (ColorPickerPanel) compares with them. */
    val emptyFile get() = data.AppDefaults.DEFAULT_FILE_CONFIG

    val emptyFeature get() = data.AppDefaults.DEFAULT_TRACK

    /** The palette in force, as the media picker panel (ColorPickerPanel, as palette.PickerColors) reads it. */
    val scheme: ColorName
        get() = defaultLocale

    /** The same, as the media picker's header (RecentFilesPicker, AppColors.picker) reads it. */
    val picker: ColorName
        get() = defaultLocale

    /** The same, as the storage permission screens (app/permission/ui, AppColors.DEFAULT) read it. */
    val DEFAULT: ColorName
        get() = defaultLocale

    /** The palette in force and the light one, as the media picker's permission screen (MediaPickerComponent, themes.Themes) reads them. */
    val currentTheme: ColorName
        get() = defaultLocale

    val light: ColorName
        get() = app.model2.LightColorName

    val icons: AppIcons
        get() = AppIcons

    /** A layout size scaled by screen height. */
    fun scaled(value: Float): Dp = scaleDp(value)


    /** Same as scaled (the callers use both names). */
    fun scaledDp(value: Float): Dp = scaleDp(value)

    /** scaled, as WatermarkPanel and BackgroundPanel call it */
    fun scale(value: Float): Dp = scaleDp(value)

    /** The screen's width and height over the 360 dp reference (data.AppDefaults'). */
    val widthScale: Double
        get() = data.AppDefaults.widthScale

    val heightScale: Double
        get() = data.AppDefaults.heightScale

    /** The app theme setting (data.AppDefaults.darkTheme: Auto, Light or Dark), as the theme-following image (BackgroundPanel) reads it. */
    val themeMode
        get() = data.AppDefaults.darkTheme

    /** A size from the reference screen, scaled like AppDefaults.scaledDp (the timeline's steps match its view model's). */
    fun dp(value: Float): Dp = scaleDp(value)

    /** A spacing step scaled like any other size: SPACER_LEV_12 is scaled(12f). */
    fun spacing(level: SpacerLevel): Dp = scaleDp(level.units.toFloat())

    /** spacing, under the name the compiled icon rows call (MediaHelper). */
    fun toDp(level: SpacerLevel): Dp = spacing(level)

    /** spacing, under the name the colour picker pads its rows with. */
    fun spacer(level: SpacerLevel): Dp = spacing(level)
}

/** The icons the screens name, each as its drawable's id in text. */
object AppIcons {
    val footerIcon: String = com.draranor.video_editor.R.drawable.ic_footer_label.toString()

    // The sound picker's (SoundSelectionSheet, as resources.AppIcons).
    val close: String = com.draranor.video_editor.R.drawable.ic_close.toString()
    val clear: String = com.draranor.video_editor.R.drawable.ic_close.toString()
    val favourite: String = com.draranor.video_editor.R.drawable.ic_favourite.toString()
    val back: String = com.draranor.video_editor.R.drawable.ic_back.toString()
    val collapse: String = com.draranor.video_editor.R.drawable.ic_arrow_down_white.toString()
    val search: String = com.draranor.video_editor.R.drawable.ic_search.toString()

    // The editor panels' header and action icons (ColorPickerPanel, as res.Icons).
    val cancelIcon: String = com.draranor.video_editor.R.drawable.ic_close.toString()
    val doneIcon: String = com.draranor.video_editor.R.drawable.ic_check.toString()
    val actionIcon: String = com.draranor.video_editor.R.drawable.ic_action.toString()
    val bulletIcon: String = com.draranor.video_editor.R.drawable.ic_bullet.toString()

    // The watermark row's button (WatermarkPanel, as app.theme.AppIcons).
    val watermarkIcon: String = com.draranor.video_editor.R.drawable.ic_watermark.toString()
}
