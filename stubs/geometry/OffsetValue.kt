// Stands in for androidx.compose.ui.geometry.Offset under the name geometry.OffsetValue.
package geometry

typealias OffsetValue = androidx.compose.ui.geometry.Offset

/** The same Offset under the name app.callbacks.DispatchLambda kind 6 builds it by. */
typealias PointValue = androidx.compose.ui.geometry.Offset
