@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for foundation's HandleState (internal) under its shrunk name M.E_2 (app/editor/ui/ComposeLambda kind 10's None).
package M

typealias E_2 = androidx.compose.foundation.text.HandleState
