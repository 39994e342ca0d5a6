package timeline

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import app.core2.EditorContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The trim drag's follow scroll (EditorContext.onDrag): the timeline list scrolled by the width the handle moved. */
class SnapTask(
    private val owner: EditorContext,
    private val target: Float,
    private val first: LazyListState,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        first.scrollBy(target)
    }
}
