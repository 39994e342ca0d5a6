/*
 * Composable pieces for the picker list's rows: each method draws one piece in AppTheme.scheme
 * colors, and clicks reach the caller only through the lambdas passed to badge and selectedMark.
 */
package app.picker.render

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.media.MediaFormatter
import app.media.MediaItem
import app.media.ThumbnailLoader
import app.picker.model.BatchMode
import app.picker.model.PickerAction
import app.picker.style.PickerStyle
import theme.AppTheme

/**
 * Draws the pieces of the picker list's rows (billing.MediaPickerView builds it as kind 10): a
 * feature's title, an item's name, its selection mark and the cross that takes it off the list.
 */
class PickerRenderer(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    var style: PickerStyle = PickerStyle()
    var thumbnailLoader: ThumbnailLoader? = null
    var formatter: MediaFormatter? = null

    @Composable
    fun actionContent(action: PickerAction?) {
        // A missing action or a missing title draws an empty label rather than skipping the Text.
        Text(action?.title ?: "", color = AppTheme.scheme.text)
    }

    @Composable
    fun badge(onClick: () -> Unit) {
        Text("✕", color = AppTheme.scheme.text, modifier = Modifier.clickable(onClick = onClick))
    }

    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun tile(item: MediaItem, source: String?, mode: BatchMode) {
        // The label falls back from the item's title to source, then to empty text: a null title
        // with source "Camera" shows "Camera".
        Text(item.title ?: source ?: "", color = AppTheme.scheme.text)
    }

    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun selectedMark(mode: BatchMode, onClick: () -> Unit) {
        // A filled 20 dp accent circle; unlike unselectedMark, it forwards taps to onClick.
        Box(Modifier.size(20.dp).background(AppTheme.scheme.accent, CircleShape).clickable(onClick = onClick))
    }

    @Composable
    fun unselectedMark() {
        // The empty ring has no click handler, so a tap on an unselected mark does nothing here.
        Box(Modifier.size(20.dp).border(2.dp, AppTheme.scheme.outline, CircleShape))
    }
}
