// Stands in for androidx.compose.foundation.interaction.MutableInteractionSource under the name app.interaction.InteractionTracker.
package app.interaction

import androidx.compose.foundation.interaction.MutableInteractionSource

typealias InteractionTracker = MutableInteractionSource

fun InteractionTracker(): MutableInteractionSource = MutableInteractionSource()
