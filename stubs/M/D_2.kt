@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for foundation's text selection Handle (internal to Compose foundation) under its shrunk name M.D_2.
package M

typealias D_2 = androidx.compose.foundation.text.Handle
