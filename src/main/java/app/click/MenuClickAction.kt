package app.click

import app.editor3.EditorActionHandler
import app.editor3.EditorViewModel
import app.filter.FilterAction
import app.media.StickerViewModel

/**
 * The editor tool menu's click (StickerViewModel.onButtonClick, kind 1): its back entry closes the
 * menu (the view model's onDismissView); any other tool goes to the editor's feature menu actions
 * (EditorActionHandler kind 1).
 */
class MenuClickAction(val kind: Int, val viewModel: StickerViewModel, val item: FilterAction) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (item.id == (viewModel.converter as FilterAction).id) {
            (viewModel.selectedPattern as () -> Unit).invoke()
        } else {
            EditorActionHandler(item, viewModel.loadingFlag as EditorViewModel, 1).invoke()
        }
    }
}
