@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for foundation's TextClassifierHelperMethods under its shrunk name X.q (its instance as `a` in stubs/app/denoise).
package X

typealias q = androidx.compose.foundation.text.selection.TextClassifierHelperMethods
