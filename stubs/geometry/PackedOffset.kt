// Stands in for androidx.compose.ui.geometry.Offset under the name geometry.PackedOffset
// (ComposeUpdateLambda kind 1's drag amount): the same as app.geometry.PackedOffset.
package geometry

typealias PackedOffset = app.geometry.PackedOffset
