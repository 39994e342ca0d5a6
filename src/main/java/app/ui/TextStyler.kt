package app.ui

import app.draft2.TextDraftModel
import app.editor.shadow.TextUIModel
import app.state.ObservableValue

/**
 * The text editor's styler (StateAction): declared nowhere, so in its plainest form: the edited
 * text's draft takes the styled model, and its holder is set again so its listeners run.
 */
class TextStyler {
    fun requestStyle(model: TextUIModel, draft: ObservableValue<TextDraftModel>) {
        draft.value = draft.value.copy(textUIModel = model)
    }
}
