@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for Compose animation-core's SuspendAnimationKt (R8 name x.d_2, merged with other file
// classes): l is its coroutine context's durationScale.
package x

import androidx.compose.animation.core.durationScale
import kotlin.coroutines.CoroutineContext

object d_2 {
    @JvmStatic
    fun l(context: CoroutineContext): Float = context.durationScale
}
