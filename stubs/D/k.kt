// Stands in for androidx.compose.foundation.interaction.MutableInteractionSource (R8 name D.k) and its
// factory function MutableInteractionSource() under the same name.
package D

import androidx.compose.foundation.interaction.MutableInteractionSource

typealias k = MutableInteractionSource

fun k(): MutableInteractionSource = MutableInteractionSource()
