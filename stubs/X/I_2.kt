@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for foundation's TextClassificationResult (text, selection, classification) under its shrunk name X.I_2.
package X

typealias I_2 = androidx.compose.foundation.text.selection.TextClassificationResult
