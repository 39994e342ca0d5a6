package app.layout

import androidx.compose.ui.Modifier
import model.SpacerLevel

/** spacingPadding under the name the outputs list's dialog and the share row (BackgroundPanel) use. */
object Paddings {
    fun padding(horizontal: SpacerLevel, vertical: SpacerLevel): Modifier = spacingPadding(horizontal, vertical)
}
