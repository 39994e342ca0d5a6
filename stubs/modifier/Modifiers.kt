// Stands in for androidx.compose.ui's Modifier companion (EmptyModifier), materializeModifier
// (ComposedModifiers, as r0.a_2 hands it on) and Alignment.Companion (Alignments) under the package
// modifier (MediaPickerComponent), and under app.ui (app/ui/Modifiers.kt, MediaPickerScreen).
package modifier

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import f0.r_2

object EmptyModifier {
    @JvmField val instance: Modifier = Modifier
    @JvmField val INSTANCE: Modifier = Modifier
    @JvmField val empty: Modifier = Modifier
}

object ComposedModifiers {
    @JvmStatic
    fun materialize(composer: r_2, modifier: Modifier): Modifier = r0.a_2.c(composer, modifier)
}

object Alignments {
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val bottomCenter: Alignment = Alignment.BottomCenter
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    /** CenterHorizontally, as ComposeContentLambda's dialog column names it */
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
    /** CenterVertically, as ComposeContentLambda's channel row names it */
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
}
