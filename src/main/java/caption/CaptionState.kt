package caption

import fc.M_2
import fc.W_2
import kotlinx.coroutines.CoroutineScope

/**
 * The caption text that EditorContext.setCaptionText sets: as a flow for whoever shows it, as the
 * last text, and the scope of the update it started for it (cancelled when a new text comes).
 */
object CaptionState {
    val textFlow: W_2 = M_2.b("")

    var text: String = ""

    var scope: CoroutineScope? = null
}
