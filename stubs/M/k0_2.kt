@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for foundation's TextFieldSize (internal; the text field's minimum size) under its shrunk name M.k0_2
// (app/editor/ui/ComposeLambda kind 9, R8's copy of textFieldMinSize's layout block).
package M

typealias k0_2 = androidx.compose.foundation.text.TextFieldSize
