// Stands in for the slider's tap drag (R8 name K9.d_2, a merged lambda class; kind 2): a drag of no
// distance, so the offset the press set is applied (ExportContinuation kind 9: scroll { scrollBy(0f) }).
package K9

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.coroutines.Continuation

class d_2(private val kind: Int, private val arity: Int, completion: Continuation<*>?) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        scope.scrollBy(0f)
    }
}
