/*
 * Each id picks one text flow from TextFlows and an IconRes receiver built around the owning
 * panel, then passes both to M_2.g.
 */
package app.audio.editor

import app.chart.ui.BackgroundPanel
import app.flows.TextFlows
import app.audio.editor.IconRes
import app.audio.editor.IconRes as TaskCoroutine
import fc.M_2
import kotlinx.coroutines.CoroutineScope

// Coroutines of the audio editor that each follow one flow, chosen by id.
class AudioEditorCoroutine(
    private val owner: BackgroundPanel,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The compiled form's constructor (DispatchLambda kind 5), with the continuation it leaves null. */
    constructor(id: Int, owner: BackgroundPanel, completion: kotlin.coroutines.Continuation<*>?) : this(owner, id)
    override suspend fun invoke(scope: CoroutineScope) {
        when(id) {
            0x00 -> {
                val titleFlow = TextFlows.titleFlow
                // TaskCoroutine is IconRes under another name, so id 0 uses its one-argument
                // constructor, while ids 1 to 3 pass an index.
                val action = TaskCoroutine(owner)
                M_2.g(titleFlow, action)
            }
            0x01 -> {
                val subtitleFlow = TextFlows.subtitleFlow
                // The index given to IconRes is one less than this coroutine's id: 1 gives 0, 2
                // gives 1 and 3 gives 2.
                val action = IconRes(0x00, owner)
                M_2.g(subtitleFlow, action)
            }
            0x02 -> {
                val labelFlow = TextFlows.labelFlow
                val action = IconRes(0x01, owner)
                M_2.g(labelFlow, action)
            }
            0x03 -> {
                val hintFlow = TextFlows.hintFlow
                val action = IconRes(0x02, owner)
                M_2.g(hintFlow, action)
            }
            else -> {
                // Any id outside 0 to 3, negative ids included, follows messageFlow with index 3.
                val messageFlow = TextFlows.messageFlow
                val action = IconRes(0x03, owner)
                M_2.g(messageFlow, action)
            }
        }
    }
}
