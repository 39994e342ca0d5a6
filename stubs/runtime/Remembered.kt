// Stands in for androidx.compose.runtime.Composer.Companion under the name runtime.Remembered:
// EMPTY is Composer.Empty, what rememberedValue answers for an empty slot.
package runtime

import androidx.compose.runtime.Composer

object Remembered {
    @JvmField
    val EMPTY: Any = Composer.Empty
}
