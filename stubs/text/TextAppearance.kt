// Stands in for androidx.compose.ui.text.TextStyle (same members), under the name the code uses.
package text

typealias TextAppearance = androidx.compose.ui.text.TextStyle
