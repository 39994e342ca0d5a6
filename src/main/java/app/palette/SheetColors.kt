package app.palette

import androidx.compose.ui.graphics.Color
import model.Palettes

/** The bottom sheet's colours (BackgroundPanel.bottomSheet): the palette's surface. */
object SheetColors {
    object defaults {
        val container: Color get() = Palettes.current.surface
    }
}
