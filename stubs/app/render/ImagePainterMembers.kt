// coil-compose's AsyncImagePainter's private request state under the name TaskDispatcher kind 14 reads it by (an extension in its
// package, by reflection).
package app.render

import androidx.compose.runtime.State
import coil.compose.AsyncImagePainter

@Suppress("UNCHECKED_CAST")
val AsyncImagePainter.requestState: State<Any?>
    get() = AsyncImagePainter::class.java.getDeclaredField("request\$delegate").apply { isAccessible = true }.get(this) as State<Any?>
