// Stands in for Compose's MutableInteractionSourceImpl (R8 name D.k, internal): the source MutableInteractionSource() makes.
package D

import androidx.compose.foundation.interaction.MutableInteractionSource

class k : MutableInteractionSource by MutableInteractionSource() {
    /** tryEmit under its R8 name (cross_promo MultiCaseLambda kind 22). */
    fun b(interaction: j): Boolean = tryEmit(interaction)
}
