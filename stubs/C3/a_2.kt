// Stands in for Compose material's SliderDefaults (R8 name C3.a_2): n is colors(thumbColor,
// activeTrackColor, inactiveTrackColor) in its default-argument form (the other colours at their
// defaults), composed through the f0.r_2 adapter. R8 merged Decompose's ChildItemFactory.invoke with
// its defaults into the same holder: A(factory, configuration, savedState, mask), with no instance
// keeper (EditorContext's navigator copy).
package C3

import androidx.compose.material.SliderColors
import androidx.compose.material.SliderDefaults
import androidx.compose.ui.graphics.Color
import f0.compose
import f0.r_2

object a_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun n(thumbColor: Color, activeTrackColor: Color, inactiveTrackColor: Color, composer: r_2, mask: Int): SliderColors {
        var colors: SliderColors? = null
        composer.compose(0) {
            colors = SliderDefaults.colors(
                thumbColor = thumbColor,
                activeTrackColor = activeTrackColor,
                inactiveTrackColor = inactiveTrackColor
            )
        }
        return colors!!
    }

    /** ChildItemFactory.invoke(configuration, savedState) with no instance keeper */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun A(factory: L9.c_2, configuration: Any?, savedState: com.arkivanov.essenty.statekeeper.SerializableContainer?, mask: Int): M3.a_2 =
        factory.K(configuration, savedState, null)
}
