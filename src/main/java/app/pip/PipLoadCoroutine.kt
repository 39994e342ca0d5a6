/*
 * Attaches one TextFlows flow to a handler, chosen by kind, by passing the flow and the handler's
 * bound method to g. Kind 0 pairs the layer-selection flow with EditorTaskLambda variant 24. Kinds
 * 1, 2 and 3 pair the add, edit and delete success flows with PipUpdateCoroutine kinds 0, 1 and 2.
 */
package app.pip

import app.audio.picker.EditorTaskLambda
import app.flows.TextFlows
import editor.compose.EditorPanelHolder
import fc.g

class PipLoadCoroutine(private val kind: Int, private val ownerRef: EditorPanelHolder)
{
    suspend fun run()
    {
        when(kind)
        {
            0 ->
            {
                val flow = TextFlows.loadPipButtonSelectionFlow
                flow.g(EditorTaskLambda(null, ownerRef, 24)::invoke)
            }

            1 ->
            {
                val value = TextFlows.addPipOverlaySuccessFlow

                value.g(PipUpdateCoroutine(0, ownerRef)::run)
            }

            2 ->
            {
                val value = TextFlows.editPipOverlaySuccessFlow
                value.g(PipUpdateCoroutine(1, ownerRef)::run)
            }

            3 ->
            {
                val value = TextFlows.deletePipOverlaySuccessFlow
                value.g(PipUpdateCoroutine(2, ownerRef)::run)
            }


            else ->
            {
                val value = TextFlows.pipOverlayUpdateFlow

                value.g(PipUpdateCoroutine(3, ownerRef)::run)
            }
        }
    }

}
