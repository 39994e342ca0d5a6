package screens

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import app.chart.ComposeComponents
import f0.compose
import theme.AppTheme

/** The photo cell's badges (WatermarkPanel.ModeContent, its `screen`): a picked photo's count, whose tap runs the click; the unpicked badge. */
open class ScreenContent {
    fun ProgressContent(count: Int, onClick: () -> Any?, composer: f0.r_2, changed: Int) = composer.compose(changed) {
        ComposeComponents().showStyledText(count.toString(), app.canvas.TextStyles.body, Modifier.clickable { onClick() }, AppTheme.colors.text)
    }

    /** No caller tells what the unpicked badge shows: it draws nothing (rule 3). */
    @Suppress("UNUSED_PARAMETER")
    fun EmptyContent(changed: Int, composer: f0.r_2) = Unit
}
