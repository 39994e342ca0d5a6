// Stands in for androidx.compose.material.DrawerValue (same constants), under its shrunk name Y.P_2.
package Y

typealias P_2 = androidx.compose.material.DrawerValue
