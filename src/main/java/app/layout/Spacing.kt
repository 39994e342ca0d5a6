package app.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import model.SpacerLevel
import theme.AppTheme

/** Padding of two spacing steps, horizontal then vertical (as Modifier.padding takes them). */
fun spacingPadding(horizontal: SpacerLevel, vertical: SpacerLevel): Modifier =
    Modifier.padding(horizontal = AppTheme.spacing(horizontal), vertical = AppTheme.spacing(vertical))
