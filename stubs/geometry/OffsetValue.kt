// Stands in for androidx.compose.ui.geometry.Offset under the name geometry.OffsetValue.
package geometry

typealias OffsetValue = androidx.compose.ui.geometry.Offset
