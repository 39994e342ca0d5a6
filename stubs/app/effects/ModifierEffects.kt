// Stands in for Compose's Modifier.shadow (R8's $default form: elevation in dp, shape, the mask
// leaving clip and colours at their defaults) under the name app.effects.ModifierEffects (ComposeContentLambda).
package app.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object ModifierEffects {
    @JvmStatic
    fun elevated(modifier: Modifier, elevation: Int, shape: Shape, @Suppress("UNUSED_PARAMETER") mask: Int): Modifier =
        modifier.shadow(elevation.dp, shape)
}
