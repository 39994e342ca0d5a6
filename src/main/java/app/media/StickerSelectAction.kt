/*
 * Handles a tap on a sticker cell. It looks up the draft at the stored index in the view model's
 * sticker list and adds it as a draft unless it is still in progress.
 */
package app.media

import app.draft2.StickerDraftModel
import app.state.ObservableValue
import kotlin.jvm.internal.Ref

class StickerSelectAction(
  private val kind:
  Int,
  private val viewModel: StickerPanelComposer,
  private val index: Ref.IntRef
) : (() -> Unit) {

  @Suppress("UNCHECKED_CAST")
  private fun stickerSelected() {
    // The index is applied to the view model's current stickerList, so that list must line up with
    // the list the cell came from.
    val item: StickerDraftModel =
      ((viewModel.viewModel as StickerViewModel).stickerList as ObservableValue<List<StickerDraftModel>>).value[index.element]
    if (!item.isInProgress()) {
      (viewModel.viewModel as StickerViewModel).addStickerDraft(item)
    }
  }

  /**
   * Both kinds run the same path.
   */
  override fun invoke() = when (kind) {
    0 -> stickerSelected()
    else -> stickerSelected()
  }
}
