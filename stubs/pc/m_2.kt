// Stands in for kotlin's lazy(mode, initializer) and lazy(initializer) (LazyKt), under its shrunk names pc.m_2.I and J, and for
// Compose's rememberScrollState / verticalScroll (ScrollKt, through scrolling.Scrolls) under the names
// L and M that WatermarkPanel's HSL panel calls.
package pc

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier

object m_2 {
    fun <T> I(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

    fun <T> J(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun L(composer: f0.r_2): ScrollState = scrolling.Scrolls.rememberState(composer)

    @JvmStatic
    fun M(modifier: Modifier, state: ScrollState, vertical: Boolean): Modifier = scrolling.Scrolls.scroll(modifier, state, vertical)
}
