@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for Compose UI's PopupLayout (internal to Compose) under its shrunk name r1.v_2.
package r1

typealias v_2 = androidx.compose.ui.window.PopupLayout
