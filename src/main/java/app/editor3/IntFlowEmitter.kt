/*
 * Emits its value to PlaybackEvents.intFlow, and every caseIndex takes that same path, suspending
 * until emit returns.
 */
package app.editor3

import events.PlaybackEvents
import kotlinx.coroutines.CoroutineScope

class IntFlowEmitter(
    val value: Int,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> PlaybackEvents.intFlow.emit(value)
            else -> PlaybackEvents.intFlow.emit(value)
        }
        return Unit
    }
}
