// Stands in for material-ripple's RippleKt (R8 name b0.f_2): a is its private DefaultTweenSpec, the state layer's
// fade (ActionCollector kind 2), read by reflection.
package b0

import androidx.compose.animation.core.TweenSpec

object f_2 {
    @Suppress("UNCHECKED_CAST")
    val a: TweenSpec<Float> = Class.forName("androidx.compose.material.ripple.RippleKt").getDeclaredField("DefaultTweenSpec")
        .also { it.isAccessible = true }.get(null) as TweenSpec<Float>
}
