// Stands in for androidx.compose.ui.focus.FocusRequester (R8 name w0.o_2).
package w0

typealias o_2 = androidx.compose.ui.focus.FocusRequester
