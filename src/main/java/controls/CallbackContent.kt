package controls

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import f0.compose

/** A compiled-form composable on a callback and a modifier (lambdas.ComposeUpdateScope kind 8, its restart); no file tells what it draws: its modifier's box. */
object CallbackContent {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun render(changed: Int, callback: Function1<*, *>, composer: f0.r_2, modifier: Modifier) = composer.compose(changed) { Box(modifier) }
}
