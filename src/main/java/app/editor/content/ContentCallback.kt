package app.editor.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import app.chart.ComposeComponents
import app.editor.ui.AnnotationLoader

/**
 * The text panel's content lambdas (AnnotationLoader): kind 0 is the row's items, kind 1 the grid's
 * (a tap selects one), kind 2 the field's change (the typed text).
 */
class ContentCallback(val owner: AnnotationLoader, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val model = owner.target as ContentViewModel
        when (kind) {
            0 -> (arg as LazyListScope).items(model.items.size) { index ->
                ComposeComponents().PrimaryText(model.items[index])
            }
            1 -> (arg as LazyGridScope).items(model.items.size) { index ->
                androidx.compose.foundation.layout.Box(Modifier.clickable { model.selection.value = index }) {
                    ComposeComponents().PrimaryText(model.items[index])
                }
            }
            2 -> model.text.value = arg as String
        }
        return Unit
    }
}
