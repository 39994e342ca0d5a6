/*
 * Runs one controller step for each collected value, chosen by index and ignoring the value
 * itself: commit then apply (0), commit only (1), apply only (2), reload the list while keeping
 * the selection by label (3), or rebuild both drafts (any other index). holder.value must hold an
 * AdjustFilterController, or the cast throws.
 */
package filter.adjust

import data.AppDefaults
import editor.compose.EditorPanelHolder
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class FilterCheckCoroutine(
    val index: Int,
    val holder: EditorPanelHolder
) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // Throws CancellationException before touching the controller if the collecting
                // coroutine was cancelled, for example when collectLatest receives a newer value.
                currentCoroutineContext().ensureActive()
                val controller = holder.value as AdjustFilterController
                controller.commitFilterAdjust()
                // Runs after commitFilterAdjust, so initialized is true and this takes the save
                // path rather than refreshFilterList.
                controller.applyCurrentEdit()
            }
            1 -> {
                val controller = holder.value as AdjustFilterController
                controller.commitFilterAdjust()
            }
            2 -> {
                val controller = holder.value as AdjustFilterController
                controller.applyCurrentEdit()
            }
            3 -> {
                currentCoroutineContext().ensureActive()
                val controller = holder.value as AdjustFilterController
                val updatedList = controller.getFilterAdjustList.invoke()
                // Matches the old selection's label against the reloaded list before the
                // controller's list is replaced; if there is no match, the default item is
                // selected instead.
                val matchedItem = updatedList.firstOrNull { it.label == controller.selectedItemState.value.label }

                controller.filterAdjustList = updatedList
                AdjustFilterController.persistFilterList(updatedList)

                if (matchedItem == null) {
                    val defaultItem = AppDefaults.defaultBlurStore
                    controller.setSelectedItem(defaultItem)
                    AdjustFilterController.saveSelectedUuid(defaultItem.uuid)
                } else {
                    controller.setSelectedItem(matchedItem)
                    AdjustFilterController.saveSelectedUuid(matchedItem.uuid)
                }
            }
            else -> {
                currentCoroutineContext().ensureActive()
                val controller = holder.value as AdjustFilterController
                // Both run with isEdit false, so with no selected file each one creates a fresh
                // GLOBAL_MULTIPLE draft, and the adjust draft ends up as the selection.
                controller.updateFilterDraft(false)
                controller.updateAdjustDraft(false)
            }
        }
    }
}
