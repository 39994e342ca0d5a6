// Stands in for R8's outlined tail of androidx.compose.runtime.Updater.set(Int) (package s2, class
// a_2): the compiled-form layouts have already checked inserting/rememberedValue; q stores the
// composite key hash and applies the setter to the node. g(iterator) is R8's outlined throw for
// an element of a class it removed (androidx.core.app.Person, in EditorContext kind 1): the
// ClassCastException of casting the next element. o is Modifier.shadow outlined. i is R8's outlined UUID.randomUUID().toString() (the
// argument is its null check's message).
package s2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import f0.r_2

object a_2 {
    /** composer.updateRememberedValue(value); composer.apply(value, block) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun q(value: Int, composer: r_2, applied: Int, block: Any?) {
        composer.composer.updateRememberedValue(value)
        composer.composer.apply(applied, block as Any?.(Int) -> Unit)
    }

    /** the next element cast to a class R8 removed: its ClassCastException */
    @JvmStatic
    fun g(iterator: Iterator<*>): Throwable = ClassCastException("${iterator.next()?.javaClass?.name}")

    /** modifier.shadow(elevation) in one colour (the ratio row's frames, ContentLambdaDispatcher) */
    @JvmStatic
    fun o(elevation: Float, modifier: Modifier, color: Color): Modifier = modifier.shadow(elevation.dp, ambientColor = color, spotColor = color)

    /** UUID.randomUUID().toString() */
    @JvmStatic
    fun i(message: String): String = java.util.UUID.randomUUID().toString()
}
