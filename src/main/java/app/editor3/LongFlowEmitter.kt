/*
 * Emits its Long to a flow chosen by caseIndex: 0 and any other index go to
 * PlaybackEvents.longFlow, 1 to RangeEvents.endFlow, 2 to startFlow.
 */
package app.editor3

import events.PlaybackEvents
import events.RangeEvents
import kotlinx.coroutines.CoroutineScope

class LongFlowEmitter(
    val value: Long,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> PlaybackEvents.longFlow.emit(value)
            // Range flows get the value after it passes through x0.b_2.
            1 -> RangeEvents.endFlow.emit(x0.b_2(value))
            2 -> RangeEvents.startFlow.emit(x0.b_2(value))
            else -> PlaybackEvents.longFlow.emit(value)
        }
        return Unit
    }
}
