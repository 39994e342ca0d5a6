/*
 * Implements a one-argument callback whose caseId picks its job: fill a lazy list with asset.size
 * items, store the argument on the model as capturedState, write a row height from a packed Long,
 * or launch the editor's background jobs and return a disposer for them. Cases 0 through 2 return
 * Unit, and only the last case returns a different value.
 */
package app.editor2

import androidx.compose.foundation.lazy.LazyListScope
import app.effects.JobsDisposer
import app.export.ExportFlowTask
import app.lists.ListItemLambda
import app.scope.EditorScope
import app.callbacks.items
import app.editor.timeline.x
import kotlinx.coroutines.launch

class EditorUiLambda(
    private val owner: RelativeLineSegment,
    private val caseId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val group = p1 as LazyListScope
                val asset = (owner.model as EditorModel).asset
                val count = asset.size
                val key = ListItemLambda(asset, 11)
                val itemProvider = AssetItemContent(asset, owner, 0)
                group.items(
                    count,
                    null,
                    key,
                    n0.b_2(2039820996, itemProvider, true),
                )
                return Unit
            }

            1 -> {
                val ctx = p1 as x0.c_2
                val target = owner.model as EditorModel
                target.capturedState = ctx
                return Unit
            }

            2 -> {
                val count = p1 as O0.x_2
                val target = owner.model as EditorModel
                // Keeps the low 32 bits of the packed value.
                target.rowHeight = (count.x() and 4294967295L).toInt()
                return Unit
            }

            else -> {
                val scope = owner.scope as EditorScope
                // Launches eight coroutines in the editor scope in this order:
                // RelativeCubicSegment ids 0 to 4, two ExportFlowTask blocks, then segment 5. The
                // resulting Job list goes to JobsDisposer together with owner.
                val tasks = listOf(
                    scope.launch(block = RelativeCubicSegment(0, owner, null)),
                    scope.launch(block = RelativeCubicSegment(1, owner, null)),
                    scope.launch(block = RelativeCubicSegment(2, owner, null)),
                    scope.launch(block = RelativeCubicSegment(3, owner, null)),
                    scope.launch(block = RelativeCubicSegment(4, owner, null)),
                    scope.launch(block = ExportFlowTask(2, 1, null)),
                    scope.launch(block = ExportFlowTask(2, 2, null)),
                    scope.launch(block = RelativeCubicSegment(5, owner, null)),
                )
                return JobsDisposer(owner, tasks)
            }
        }
    }
}
