@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for foundation's TextFieldSelectionManager (internal to Compose foundation) under its shrunk name X.T_2.
package X

typealias T_2 = androidx.compose.foundation.text.selection.TextFieldSelectionManager
