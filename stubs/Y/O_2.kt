// Stands in for androidx.compose.material.DrawerState (same members), under its shrunk name Y.O_2.
package Y

typealias O_2 = androidx.compose.material.DrawerState
