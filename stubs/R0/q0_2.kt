@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for Compose UI's DisposableSaveableStateRegistry (internal to Compose) under its shrunk name R0.q0_2.
package R0

typealias q0_2 = androidx.compose.ui.platform.DisposableSaveableStateRegistry
