// Stands in for androidx.compose.foundation.lazy.LazyListState under its shrunk name H.x_2.
// R8 renamed scrollToItem(index, scrollOffset) to `f`; the extension hands on to the real member.
// H.z_2.a is rememberLazyListState() in its compiled form.
package H

import androidx.compose.foundation.lazy.LazyListState
import f0.compose

typealias x_2 = LazyListState

suspend fun LazyListState.f(index: Int, scrollOffset: Int) = scrollToItem(index, scrollOffset)

/** rememberLazyListState() in its compiled form (R8 name H.z_2.a) */
object z_2 {
    @JvmStatic
    fun a(composer: f0.r_2): LazyListState {
        var state: LazyListState? = null
        composer.compose(0) { state = androidx.compose.foundation.lazy.rememberLazyListState() }
        return state!!
    }
}
