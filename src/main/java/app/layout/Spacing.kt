package app.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import model.SpacerLevel
import theme.AppTheme

/** Padding of two spacing steps, horizontal then vertical (as Modifier.padding takes them). */
fun spacingPadding(horizontal: SpacerLevel, vertical: SpacerLevel): Modifier =
    Modifier.padding(horizontal = AppTheme.spacing(horizontal), vertical = AppTheme.spacing(vertical))

/** Spacing under the names EditorContext's pieces use: the picker item's inset, the two-step padding. */
object Spacing {
    val small: Dp get() = AppTheme.scaled(4.0f)

    fun padding(horizontal: SpacerLevel, vertical: SpacerLevel): Modifier = spacingPadding(horizontal, vertical)
}
