@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for foundation's TextContextMenuHelperApi28 (R8 name R.u_2; its private IconBox as `a` in stubs/app/denoise).
package R

typealias u_2 = androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28
