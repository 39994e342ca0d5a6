package app.design.modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import model.SpacerLevel
import theme.AppTheme

/** Paddings in spacing steps, as the filter rows (ContentLambdaDispatcher kind 0) pad their buttons. */
object SpacingModifiers {
    fun paddingOf(horizontal: SpacerLevel, vertical: SpacerLevel): Modifier =
        Modifier.padding(AppTheme.spacing(horizontal), AppTheme.spacing(vertical))
}
