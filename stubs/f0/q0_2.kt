@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for androidx.compose.runtime.ScopeUpdateScope (R8 name f0.q0_2), what endRestartGroup
// returns; the compiled-form composables set the recompose block through the field name `d`.
package f0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

class q0_2(val scope: ScopeUpdateScope) {

    /** updateScope: the block is called with the adapter f0.r_2 the compiled-form code expects. */
    var d: Function2<*, *, *>? = null
        set(block) {
            field = block
            if (block != null) {
                @Suppress("UNCHECKED_CAST")
                val restart = block as Function2<Any?, Any?, Any?>
                scope.updateScope { composer: Composer, changed: Int -> restart.invoke(r_2.of(composer), changed) }
            }
        }

    /** RecomposeScopeImpl.release() of the scope, as a removed group's slots are let go (MultiLambda kind 24) */
    fun d() = (scope as androidx.compose.runtime.RecomposeScopeImpl).release()

    /** d under the name runtime.UiComposer's callers use */
    var block: Function2<*, *, *>?
        get() = d
        set(value) {
            d = value
        }

    /** d under the name runtime.Composer's callers use */
    var updateBlock: Function2<*, *, *>?
        get() = d
        set(value) {
            d = value
        }
}
