/*
 * Registers a lifecycle observer when run as a disposable effect and returns an ObserverDispatcher
 * built from the same lifecycle and observer, tagged with this object's kind.
 */
package app.editor3

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class LifecycleObserverEffect(
    val getLifecycle: Lifecycle,
    val observer: LifecycleObserver,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DisposableEffectScope
        // The three branches differ only in the kind passed to ObserverDispatcher. Any kind other
        // than 0 or 1 maps to 2.
        when (kind) {
            0 -> {
                getLifecycle.addObserver(observer)
                return ObserverDispatcher(getLifecycle, observer, 0)
            }

            1 -> {
                getLifecycle.addObserver(observer)
                return ObserverDispatcher(getLifecycle, observer, 1)
            }

            else -> {
                getLifecycle.addObserver(observer)
                return ObserverDispatcher(getLifecycle, observer, 2)
            }
        }
    }
}
