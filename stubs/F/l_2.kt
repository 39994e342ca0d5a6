// Stands in for R8's class F.l_2 kind 8: foundation's textFieldMinSize placement block, the measured child placed at 0, 0
// (app/editor/ui/ComposeLambda kind 9).
package F

import androidx.compose.ui.layout.Placeable

class l_2(val placeable: Placeable, val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) { placeable.place(0, 0) }
}
