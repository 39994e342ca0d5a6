// Stands in for two lambdas of Compose foundation's MouseWheelScrollingLogic (internal there):
// taking a queued wheel step without waiting, and running a scroll block as the user's scroll.
package callbacks

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import app.editor.DragDelta
import app.editor.ScrollLogic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation

/** The next step queued in [channel], or null. */
class ChannelPoll(val channel: Channel<DragDelta>, val kind: Int) : () -> DragDelta? {
    override fun invoke(): DragDelta? = channel.tryReceive().getOrNull()
}

/** Runs [block] as the user's scroll of [scrollLogic]'s state. */
class DragLaunch(val scrollLogic: ScrollLogic, val block: suspend (ScrollScope) -> Unit, continuation: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollLogic.state.scroll(MutatePriority.UserInput) {
            scrollLogic.scrollScope = this
            block(this)
        }
    }
}
