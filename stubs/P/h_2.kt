@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for foundation's TextContextMenuTextClassificationItem(key, classification, index) under its shrunk name P.h_2.
package P

typealias h_2 = androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem
