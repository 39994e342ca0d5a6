// Stands in for androidx.compose.foundation.text.selection.TextSelectionColors (R8 name X.Z).
package X

typealias Z = androidx.compose.foundation.text.selection.TextSelectionColors
