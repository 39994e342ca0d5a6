package app.content

import androidx.compose.runtime.MutableState
import app.chart.ComposeComponents
import app.editor.ui.AnnotationLoader
import f0.compose

/**
 * The rename dialog's content (AnnotationLoader.RenameProjectDialog, kind 27): a text field that
 * edits the title being entered.
 */
class TitleFieldContent(val kind: Int, val owner: AnnotationLoader, val title: MutableState<String>) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as? f0.r_2 ?: f0.r_2.of(composerArg as androidx.compose.runtime.Composer)
        composer.compose(changedArg as Int) {
            ComposeComponents().showTextField(title.value) { title.value = it }
        }
        return Unit
    }
}
