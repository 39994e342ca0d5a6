/*
 * Draws one category as a full-width row of text: render hands Content to the caller's composer
 * with its change flags, and Content styles the name in the body typography and primary text
 * colour.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.ActionButtonHost
import f0.compose
import f0.r_2
import resources.AppTypography
import sound.model.SoundAudioListModel
import theme.AppTheme

/** The sound sheet's category row (ListItemContent kind 0): the category's name; a tap hands the category to onClick. */
class HttpCall(val category: SoundAudioListModel, val onClick: Function1<SoundAudioListModel, Any?>) {
    /**
     * Content runs through composer.compose with the caller's changed flags.
     */
    fun render(changed: Int, composer: r_2) = composer.compose(changed) { Content() }

    @Composable
    fun Content() {
        // clickable comes before padding, so the 16 dp padding lies inside the tap area and the
        // whole padded row takes the tap.
        ActionButtonHost(0).showStyledText(
            category.category,
            AppTypography.body,
            Modifier.fillMaxWidth().clickable { onClick(category) }.padding(16.dp),
            AppTheme.colors.textPrimary,
        )
    }
}
