package app.view

import app.filter.FilterAction
import app.media.StickerViewModel

/** The editor tool menu's option click as its view model keeps it (kind 12): onButtonClick. */
class EditOptionLambda(val owner: StickerViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        owner.onButtonClick(item as FilterAction)
    }
}
