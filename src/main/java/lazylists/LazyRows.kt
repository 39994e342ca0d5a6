package lazylists

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import f0.compose
import f0.r_2

/**
 * The compiled-form lazy row (ColorPickerPanel's thumbnails, ruler and blur type rows): on the
 * given list state (a remembered one when left out), its items aligned as given, [content] filling
 * its scope; the arguments the callers leave at their defaults are ignored. The timeline's rows (userScroll
 * given, bit 7 of [defaults] clear) take no drag of their own: the timeline's gestures scroll them.
 */
object LazyRows {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun row(modifier: Modifier, state: LazyListState?, contentPadding: Any?, reverse: Any?, alignment: Any?, arrangement: Any?,
        userScroll: Boolean, fling: Any?, content: Function1<*, *>, composer: r_2, changed: Int, defaults: Int) = composer.compose(0) {
        LazyRow(modifier, state ?: rememberLazyListState(), userScrollEnabled = userScroll || defaults and 0x80 != 0, verticalAlignment = (alignment as? Alignment.Vertical) ?: Alignment.Top) {
            (content as (Any?) -> Any?).invoke(this)
        }
    }
}
