// Stands in for androidx.compose.ui.focus.FocusManager (R8 name w0.i_2).
package w0

typealias i_2 = androidx.compose.ui.focus.FocusManager
