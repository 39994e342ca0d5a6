package W5

import androidx.compose.ui.graphics.Color
import data.AppDefaults

/**
 * The theme as the export screen reads it under its shrunk name (BackgroundPanel.composeByKind, composeBox): `a` the
 * object itself, a(size) a design size scaled to the screen (AppDefaults.scaleDp), p the accent colour (the progress
 * indicator's, as AnnotationLoader passes AppDefaults' accentColor in the same place).
 */
object b_2 {
    val a: b_2 get() = this

    @JvmStatic
    fun a(size: Float): Float = AppDefaults.scaleDp(size)

    val p: Color get() = AppDefaults.defaultLocale.accentColor
}
