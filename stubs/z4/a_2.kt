@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

// Stands in for accompanist's MutablePermissionState (internal to accompanist) under its shrunk name z4.a_2.
package z4

typealias a_2 = com.google.accompanist.permissions.MutablePermissionState
