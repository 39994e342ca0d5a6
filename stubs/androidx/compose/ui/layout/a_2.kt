// Stands in for androidx.compose.ui.layout.OnGloballyPositionedModifierKt (R8 name a_2 in the same
// package): d is onGloballyPositioned, its callback told the LayoutCoordinates.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(modifier: Modifier, onPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned { (onPositioned as (Any?) -> Any?)(it) }
}
