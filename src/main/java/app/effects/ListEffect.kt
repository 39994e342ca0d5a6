/*
 * When kind is 3, scrolls the given list to the index selected in the owner's target
 * ContentViewModel; any other kind returns without scrolling.
 */
package app.effects

import androidx.compose.foundation.lazy.LazyListState
import app.editor.content.ContentViewModel
import app.editor.ui.AnnotationLoader
import kotlinx.coroutines.CoroutineScope

/** The text panel's list effect (AnnotationLoader.renderScreen, kind 3): the list scrolls to the selected item. */
class ListEffect(
    private val owner: AnnotationLoader,
    private val listState: LazyListState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 3) {
            val index = (owner.target as ContentViewModel).selection.value
            // A negative selection is skipped, so the list stays where it is.
            if (index >= 0) listState.scrollToItem(index)
        }
    }
}
