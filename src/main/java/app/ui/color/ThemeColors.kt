package app.ui.color

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.Color
import model.Palettes

/** The palette's content colour as a state (the sort row's icon tint, BackgroundPanel.optionLabel). */
object ThemeColors {
    val content: State<Color> = derivedStateOf { Palettes.current.content }
}
