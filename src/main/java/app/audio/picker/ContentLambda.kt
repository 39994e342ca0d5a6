/*
 * Acts as a three-argument composable body whose behaviour is picked by kind, with its inputs
 * captured in first, second and third and cast per branch. Kind 0 emits one column node and draws
 * the source tabs and then the audio list inside it. Kind 1 remembers a sheet-opening callback and
 * passes it to the sheet container. Any other kind forwards the captured page contents to S. The
 * composer arrives as p2 and the change flags as p3, while p1 is never read; a captured value of
 * the wrong type throws ClassCastException.
 */
package app.audio.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.H_2
import kotlinx.coroutines.CoroutineScope
import model.AudioCategory
import model.AudioSource
import page.PageContent

class ContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> run {
                val sheet = first as SoundSelectionSheet
                val tab = second as AudioSource
                val category = third as AudioCategory
                val composer = p2 as Composer
                val flags = p3 as Int
                // When shouldExecute declines, skipToGroupEnd keeps the previously composed
                // content instead of rebuilding the column.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Column with the default arrangement and alignment
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    // Node setup must run in this order: start the node, create it on first
                    // insertion or reuse the existing one, apply its properties, compose the
                    // children, then call endNode. The two draw calls sit before endNode so they
                    // become the column's children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written only on insertion or when it differs from
                    // the remembered one, so an unchanged hash on recomposition costs no node
                    // update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    sheet.drawSourceTabs(tab, composer, 0)
                    sheet.drawAudioList(category, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> run {
                val sheet = first as SoundSelectionSheet
                val host = second as CoroutineScope
                val sheetState = third as SheetState
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The non-short-circuit or makes all three change checks run on each
                    // execution, so each one records its value even when an earlier check already
                    // reports a change.
                    val restart = composer.changedInstance(host) or composer.changed(sheetState) or composer.changedInstance(sheet)
                    val callback = composer.rememberedValue()
                    // Empty means nothing was remembered yet, so the first composition, or a
                    // change in any of the three inputs, builds a fresh ActionCallback; otherwise
                    // the stored one is reused.
                    val next = if (restart || callback === Composer.Companion.Empty) {
                        val created = ActionCallback(host, sheetState, sheet)
                        composer.updateRememberedValue(created)
                        created
                    } else {
                        callback
                    }
                    val openSheet = next
                    sheet.drawSheetContainer(openSheet as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> run {
                val content = first as H_2
                val target = second as PageContent
                val label = third as PageContent
                val composer = p2 as Composer
                // Unlike the other kinds, this branch has no skip check and ignores the flags in
                // p3.
                content.S(target, label, composer, 0)
            }
        }
    }
}
