// Stands in for androidx.compose.material.DrawerState (same members), under its shrunk name Y.O_2.
package Y

typealias O_2 = androidx.compose.material.DrawerState

/** DrawerState(initialValue, confirmStateChange) as compiled code builds it, with an untyped callback. */
@Suppress("UNCHECKED_CAST")
fun O_2(initialValue: P_2, confirmStateChange: (Any?) -> Any?): O_2 =
    androidx.compose.material.DrawerState(initialValue) { value -> confirmStateChange(value) as Boolean }
