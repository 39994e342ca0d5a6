// Stands in for androidx.compose.runtime.ComposeNodeLifecycleCallback under its shrunk name f0.i_2.
package f0

typealias i_2 = androidx.compose.runtime.ComposeNodeLifecycleCallback
