// Stands in for androidx.compose.foundation.interaction.MutableInteractionSource under the name interaction.TouchSource.
package interaction

typealias TouchSource = androidx.compose.foundation.interaction.MutableInteractionSource

fun TouchSource(): TouchSource = androidx.compose.foundation.interaction.MutableInteractionSource()
