package app.edit.actions

import app.edit.EditPanel
import app.styletext.StyleTextModel

/** A text style cell's click (ContentLambdaDispatcher kind 2): no caller tells what it does (rule 3), so it does nothing. */
class StyleSelectAction(@Suppress("unused") private val panel: EditPanel, @Suppress("unused") private val style: StyleTextModel) : () -> Unit {
    override fun invoke() = Unit
}
