package app.editor2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.chart.ComposeComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * The timeline panel's scope lambdas (ColorPickerPanel kind 0): 0 the thumbnail row's items (the
 * leading padding, then each cell's frame, as wide as the timeline lays it out (getOffsetForIndex): the editor's frame at its time, else its own image), 1 the mute switch (the clips' mute state takes the value), 2 the
 * feature rows' placement (the timeline keeps their bounds as its view size), 3 the panel's
 * disposal (its own scope is cancelled).
 */
class ScopeLambda(private val panel: ColorPickerPanel, private val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        val timeline = panel.controller as TimelineViewModel
        when (kind) {
            // the cells (filled by TaskCoroutine kind 1) are listed again when the editor's frames arrive
            0 -> (arg as LazyListScope).also { timeline.editor.frameCache.version.value }.itemsIndexed(timeline.thumbs) { index, thumb ->
                val frame = timeline.frameAt(index) ?: thumb.image.value as? ImageBitmap
                if (index == 0) Spacer(Modifier.width(timeline.getOffsetForIndex(0, "").x.dp))
                else if (frame != null) ComposeComponents().showTimelineThumb(frame, DpSize(timeline.getOffsetForIndex(index, "").x.dp, theme.AppTheme.dp(44f)))
            }
            1 -> (timeline.muted as MutableState<Boolean>).value = arg as Boolean
            2 -> timeline.viewSize = (arg as LayoutCoordinates).boundsInParent().let { Rect(it.left, it.top, it.right, it.bottom) }
            else -> return (arg as DisposableEffectScope).onDispose { (panel.state as CoroutineScope).cancel() }
        }
        return Unit
    }
}
