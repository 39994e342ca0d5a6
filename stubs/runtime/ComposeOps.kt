// Stands in for Updater.set and DisposableEffect under the name runtime.ComposeOps (BackgroundPanel);
// both hand on to f0.b_2.
package runtime

import f0.b_2
import f0.r_2

object ComposeOps {
    /** Updater.set(value, setter) on the node being emitted */
    @JvmStatic
    fun update(setter: Function2<*, *, *>, composer: r_2, value: Any?) = b_2.v(setter, composer, value)

    /** DisposableEffect(key, effect) */
    @JvmStatic
    fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: r_2) = b_2.c(key, effect, composer)
}
