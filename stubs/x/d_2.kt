@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for Compose animation-core's SuspendAnimationKt (R8 name x.d_2, merged with other file
// classes): l is its coroutine context's durationScale, k its private doAnimationFrameWithScale (by reflection).
package x

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.durationScale
import kotlin.coroutines.CoroutineContext

object d_2 {
    @JvmStatic
    fun l(context: CoroutineContext): Float = context.durationScale

    @JvmStatic
    fun k(scope: AnimationScope<*, *>, frameTimeNanos: Long, durationScale: Float, animation: Animation<*, *>, state: AnimationState<*, *>,
          block: (Any?) -> Any?) {
        val frame = Class.forName("androidx.compose.animation.core.SuspendAnimationKt").getDeclaredMethod(
            "doAnimationFrameWithScale", AnimationScope::class.java, Long::class.javaPrimitiveType, Float::class.javaPrimitiveType,
            Animation::class.java, AnimationState::class.java, Function1::class.java
        )
        frame.isAccessible = true
        frame.invoke(null, scope, frameTimeNanos, durationScale, animation, state, block)
    }
}
