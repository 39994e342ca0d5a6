package app.media3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.editor.ui.FeatureToggleAction
import app.editor.ui.RefreshProgress
import f0.compose
import theme.AppTheme
import touch.TouchState

/**
 * The media view's press handler: the touch state a press is recorded in (DispatchLambda kind 3);
 * the editor's player area (EditorTimelineView) is built with one as its third argument. As the speed
 * panel's holder, [primary] is its state (RefreshProgress), which FeatureToggleAction reads.
 */
class MediaActionHandler {
    val touchState = TouchState()

    @JvmField
    var primary: Any? = null

    /** As a carousel's drag holder (MultiLambda kind 16, CarouselAction kind 0): the change callback and the CarouselState. */
    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    // The speed panel's sections in compiled form, as their restart (ValueDispatchLambda) calls them,
    // drawn plainly from its state: the title, the reset (FeatureToggleAction 0) and on/off switch (1),
    // the clip's length and its length at this speed; header, top bar and layout hold the others.
    private val progress get() = primary as RefreshProgress

    fun drawTitle(changed: Int, composer: f0.r_2) = composer.compose(changed) { Text(AppTheme.strings.speed) }

    fun drawHeader(changed: Int, composer: f0.r_2) = drawTitle(changed, composer)

    fun drawActionRow(changed: Int, composer: f0.r_2) = composer.compose(changed) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(AppTheme.strings.resetLabel, Modifier.clickable { FeatureToggleAction(this@MediaActionHandler, 0).invoke() })
            Switch(progress.enabledState.value as Boolean, { FeatureToggleAction(this@MediaActionHandler, 1).invoke() })
        }
    }

    fun drawTopBar(changed: Int, composer: f0.r_2) = composer.compose(changed) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            drawHeader(0, f0.r_2(currentComposer))
            drawActionRow(0, f0.r_2(currentComposer))
        }
    }

    fun drawDurationInfo(changed: Int, composer: f0.r_2) = composer.compose(changed) {
        Text(progress.elapsedText + " → " + progress.elapsedTextState.value)
    }

    fun drawDurationSection(changed: Int, composer: f0.r_2) = drawDurationInfo(changed, composer)

    fun drawContent(changed: Int, composer: f0.r_2) = drawDurationSection(changed, composer)

    fun drawMainLayout(changed: Int, composer: f0.r_2) = composer.compose(changed) {
        Column {
            drawTopBar(0, f0.r_2(currentComposer))
            drawContent(0, f0.r_2(currentComposer))
        }
    }

    /** The whole panel, as its restart (MultiLambda kind 8) draws it: the main layout. */
    fun content(changed: Int, composer: f0.r_2) = drawMainLayout(changed, composer)

    /** The counter (ComposeCallback kind 0's restart), drawn plainly: its index. */
    fun drawCounter(index: Int, composer: f0.r_2, changed: Int) = composer.compose(changed) { Text(index.toString()) }

    /** A picker media row and its thumbnail (ContentCallback's restarts), drawn plainly: the entry's title. */
    fun drawMediaItem(entry: media.MediaModel, data: pickerdata.MediaItemData?, mode: picker.BatchMode?, composer: f0.r_2, changed: Int) =
        composer.compose(changed) { Text(entry.title.orEmpty()) }

    fun drawMediaThumbnail(entry: media.MediaModel, data: pickerdata.MediaItemData?, mode: picker.BatchMode?, composer: f0.r_2, changed: Int) =
        drawMediaItem(entry, data, mode, composer, changed)
}
