package theme

import androidx.compose.ui.unit.Dp
import app.model2.ColorName
import app.model2.StringBundle

/**
 * The projects workbench's resources: the strings of the saved language, the palette in force and
 * sizes scaled from the 360 dp reference (the same as AppTheme's, under the names this screen uses).
 */
object NewDocsResource {
    val STRINGS: StringBundle
        get() = AppTheme.strings

    val ColorPalette: ColorName
        get() = AppTheme.colors

    fun dimen(value: Float): Dp = AppTheme.scaled(value)
}
