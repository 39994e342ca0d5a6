@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for foundation's AndroidTextContextMenuToolbarProvider (internal to Compose foundation)
// under its shrunk name R.i_2 (DisposeAction kind 5 is its dispose()).
package R

typealias i_2 = androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
