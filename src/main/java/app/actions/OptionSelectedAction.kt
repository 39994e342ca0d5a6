package app.actions

import app.dialogs.DialogData
import uimodel.ContentMode

/** ComposeContentLambda kind 6's option pick (its kind 21): the picked mode becomes DialogData's selection. */
class OptionSelectedAction(val kind: Int) : (Any?) -> Unit {
    override fun invoke(option: Any?) {
        DialogData.selected.value = option as ContentMode
    }
}
