/*
 * Runs one long-lived flow collection for a WatermarkPanel, with the kind picking both the flow
 * and the handler that receives its values. Because each branch uses collectLatest, a new value
 * cancels a handler still running for the previous one. invoke returns only when the flow
 * completes or the coroutine is cancelled.
 */
package app.editor.overlay

import app.flows.ToggleFlows
import app.flows.EmitFlows
import app.flows.TextFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StickerLoadCoroutine(val kind: Int, val owner: WatermarkPanel): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        when(kind){
            0 -> {
                // Kind 0 reads ToggleFlows, kinds 1 to 5 read EmitFlows and 6 onward read
                // TextFlows, matching the groups DisposableEffectLambda launches together.
                ToggleFlows.enabledFlow.collectLatest(ScreenStateCoroutine(null,owner) as suspend (Any?) -> Unit)
            }
            1 -> {
                EmitFlows.scrollFlow.collectLatest(InputTask(0,owner,null))
            }
            2 -> {
                EmitFlows.previewSizeFlow.collectLatest(LayoutResetCoroutine(0,owner,null))
            }
            3 -> {
                EmitFlows.updateFlow.collectLatest(LayoutResetCoroutine(1,owner,null))
            }
            4 -> {
                EmitFlows.swipeFlow.collectLatest(InputTask(1,owner,null))
            }
            5 -> {
                EmitFlows.zoomFlow.collectLatest(InputTask(2,owner,null))
            }
            6 -> {
                TextFlows.dragFlow.collectLatest(EventHandlerCoroutine(1,owner,null) as suspend (Any?) -> Unit)
            }
            7 -> {
                TextFlows.selectionFlow.collectLatest(ViewStateCoroutine(0,owner,null) as suspend (Any?) -> Unit)
            }
            8 -> {
                TextFlows.textFlow.collectLatest(ViewStateCoroutine(1,owner,null) as suspend (Any?) -> Unit)
            }
            9 -> {
                TextFlows.titleFlow.collectLatest(ViewStateCoroutine(2,owner,null) as suspend (Any?) -> Unit)
            }
            else -> {
                // Kind 10 and every unmatched kind collect labelFlow.
                TextFlows.labelFlow.collectLatest(ViewStateCoroutine(3,owner,null) as suspend (Any?) -> Unit)
            }
        }
    }

}
