// Stands in for androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt (R8 name J.A_2):
// LazyLayoutPinnableItem in compiled form, its content a compiled-form composable lambda; c is
// LazySaveableStateHolderProvider (R8 merged it in), its content given the state holder.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package J

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider
import androidx.compose.runtime.currentComposer
import f0.compose

object A_2 {
    /** LazyLayoutPinnableItem(key, index, pinnedItemList, content) */
    fun b(key: Any?, index: Int, pinnedItemList: E_2, content: n0.b_2, composer: f0.r_2, changed: Int) =
        composer.compose(changed) {
            LazyLayoutPinnableItem(key, index, pinnedItemList) { content.invoke(currentComposer, 0) }
        }

    /** LazySaveableStateHolderProvider(content) */
    fun c(content: n0.b_2, composer: f0.r_2, changed: Int) =
        composer.compose(changed) {
            LazySaveableStateHolderProvider { holder -> content.lambda.invoke(holder, currentComposer, 0) }
        }
}
