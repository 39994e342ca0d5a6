/*
 * Chooses one flow by index and collects it, passing each value to a handler bound to holder:
 * titleFlow goes to EditorTaskLambda kind 18, four other TextFlows go to FilterCheckCoroutine
 * steps 0 to 3, and flagFlow goes to step 4. collectLatest cancels a handler that is still running
 * when a newer value arrives, so a step can stop partway.
 */
package filter.adjust

import app.audio.picker.EditorTaskLambda
import app.flows.FlagFlows
import app.flows.TextFlows
import editor.compose.EditorPanelHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FilterSetupCoroutine(
    val index: Int,
    val holder: EditorPanelHolder
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends for as long as the chosen flow keeps emitting; the scope argument is not used.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> {
                TextFlows.titleFlow.collectLatest(EditorTaskLambda(holder, 18)::invoke)
            }
            1 -> {
                TextFlows.subtitleFlow.collectLatest(FilterCheckCoroutine(0, holder))
            }
            2 -> {
                TextFlows.labelFlow.collectLatest(FilterCheckCoroutine(1, holder))
            }
            3 -> {
                TextFlows.hintFlow.collectLatest(FilterCheckCoroutine(2, holder))
            }
            4 -> {
                TextFlows.messageFlow.collectLatest(FilterCheckCoroutine(3, holder))
            }
            else -> {
                FlagFlows.flagFlow.collectLatest(FilterCheckCoroutine(4, holder))
            }
        }
    }
}
