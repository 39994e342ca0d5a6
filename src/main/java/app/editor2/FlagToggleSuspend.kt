/*
 * Each caseId picks one global Boolean, ids 0 to 4 in TextFlows and any other id in FlagFlows. The
 * block reads that Boolean, stores its negation and emits the new value on the flow paired with
 * it. The flag is written before emit suspends, so anything reading it during collection already
 * sees the new value. An emit that fails or is cancelled leaves the flag flipped.
 */
package app.editor2

import app.flows.FlagFlows
import app.flows.TextFlows
import cc.e0_2
import cc.i
import kotlinx.coroutines.CoroutineScope

/** The timeline's drag end (TimelineEventHandler mode 2) launches this under the name SyncCoroutine(job, null, caseId). */
typealias SyncCoroutine = FlagToggleSuspend

/**
 * Flips one of the shared flags, publishes the new value and always
 * releases [handle] once the work has finished or failed.
 */
class FlagToggleSuspend(
    private val handle: e0_2,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The middle argument is discarded, and only handle and caseId are kept.
     */
    constructor(handle: e0_2, @Suppress("UNUSED_PARAMETER") continuation: Any?, caseId: Int) : this(handle, caseId)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            when (caseId) {
                0 -> {
                    var current = TextFlows.focused
                    current = !current
                    TextFlows.focused = current
                    TextFlows.hintFlow.emit(current)
                }

                1 -> {
                    var current = TextFlows.expanded
                    current = !current
                    TextFlows.expanded = current
                    TextFlows.labelFlow.emit(current)
                }

                2 -> {
                    var current = TextFlows.editing
                    current = !current
                    TextFlows.editing = current
                    TextFlows.subtitleFlow.emit(current)
                }

                3 -> {
                    var current = TextFlows.loading
                    current = !current
                    TextFlows.loading = current
                    TextFlows.searchFlow.emit(current)
                }

                4 -> {
                    var current = TextFlows.dirty
                    current = !current
                    TextFlows.dirty = current
                    TextFlows.messageFlow.emit(current)
                }

                else -> {
                    var current = FlagFlows.flag
                    current = !current
                    FlagFlows.flag = current
                    FlagFlows.flagFlow.emit(current)
                }
            }
        } finally {
            // Passes null to i on handle whether the when block returned, threw or was cancelled.
            handle.i(null)
        }
    }
}
