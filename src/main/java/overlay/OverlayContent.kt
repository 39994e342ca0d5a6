package overlay

import androidx.compose.runtime.Composable
import f0.compose
import f0.r_2

/** What a panel draws above its content (EditorContext.RenderPanel reads it from the sheet host). */
class OverlayContent(val body: @Composable () -> Unit) {
    fun content(changed: Int, composer: r_2) = composer.compose(changed) { body() }
}
