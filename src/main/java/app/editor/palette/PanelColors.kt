package app.editor.palette

import androidx.compose.ui.graphics.Color
import theme.defaultLocale

/** The colours of WatermarkPanel's photo grid: the scrim that darkens the foot of a video cell. */
object PanelColors {
    val scrim: Color
        get() = defaultLocale.surfaceOpacityHigh
}
