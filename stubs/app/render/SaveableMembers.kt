// rememberSaveable's holder's private saver and value under the names TaskDispatcher kind 17 reads them by (extensions in its
// package, by reflection on the holder behind its SaverScope), and Saver.save as createValue.
package app.render

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

private fun SaverScope.holderField(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

@Suppress("UNCHECKED_CAST")
val SaverScope.factory: Saver<Any?, Any> get() = holderField("saver") as Saver<Any?, Any>

val SaverScope.value: Any? get() = holderField("value")

fun Saver<Any?, Any>.createValue(scope: SaverScope, value: Any): Any? = with(this) { scope.save(value) }
