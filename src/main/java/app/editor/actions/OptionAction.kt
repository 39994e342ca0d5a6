package app.editor.actions

import app.editor.model.HelplineOption
import app.editor.ui.AnnotationLoader
import app.state.ObservableValue
import model.SharePlatform

/** A click on a helpline option (kind 11): selects its platform, which the panel then draws. */
class OptionAction(val kind: Int, val owner: AnnotationLoader, val option: HelplineOption) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (owner.selection as ObservableValue<SharePlatform>).value = option.type
    }
}
