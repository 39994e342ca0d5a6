// Stands in for androidx.compose.ui.geometry.Offset (its packedValue: x in the high, y in the low 32 bits)
// under the name app.geometry.PackedOffset (ComposeContentLambda's drag amount).
package app.geometry

typealias PackedOffset = androidx.compose.ui.geometry.Offset
