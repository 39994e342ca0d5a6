// Stands in for androidx.compose.ui.geometry.Size under the name geometry.SizeValue.
package geometry

typealias SizeValue = androidx.compose.ui.geometry.Size
