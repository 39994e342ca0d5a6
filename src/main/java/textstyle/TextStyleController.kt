package textstyle

import app.editor.ui.TextContainerUtils

/** The text style panel's controller: the text it edits and the callback after each change. */
interface TextStyleController {
    val textContainerUtils: TextContainerUtils
    val onChangedCallback: () -> Unit
}
