// Stands in for Compose's Interaction (R8 name D.j).
package D

typealias j = androidx.compose.foundation.interaction.Interaction
