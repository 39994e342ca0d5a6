// Stands in for Compose's MutableInteractionSourceImpl (R8 name D.k, internal): the source MutableInteractionSource() makes.
package D

import androidx.compose.foundation.interaction.MutableInteractionSource

class k : MutableInteractionSource by MutableInteractionSource()
