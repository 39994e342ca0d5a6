// Stands in for Compose's Offset under the name geometry.ComposeOffset (GestureState's drag callback).
package geometry

typealias ComposeOffset = androidx.compose.ui.geometry.Offset
