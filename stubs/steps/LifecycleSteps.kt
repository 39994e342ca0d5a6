// Stands in for the state steps of Essenty's LifecycleRegistryImpl (onCreate, onStart, onResume,
// onStop, onDestroy) on the lifecycle.LifecycleTracker, under the names WrapperHandler uses.
package steps

import lifecycle.LifecycleListener
import lifecycle.LifecycleState
import lifecycle.LifecycleTracker

object LifecycleSteps {
    fun moveToCreated(tracker: LifecycleTracker) = step(tracker, LifecycleState.CREATED, false) { it.onCreate() }
    fun moveToStarted(tracker: LifecycleTracker) = step(tracker, LifecycleState.STARTED, false) { it.onStart() }
    fun moveToResumed(tracker: LifecycleTracker) = step(tracker, LifecycleState.RESUMED, false) { it.onResume() }
    fun moveDownToCreated(tracker: LifecycleTracker) = step(tracker, LifecycleState.CREATED, true) { it.onStop() }
    fun moveToDestroyed(tracker: LifecycleTracker) = step(tracker, LifecycleState.DESTROYED, true) { it.onDestroy() }

    // Going up, listeners hear it in the order they came; going down, in reverse.
    private fun step(tracker: LifecycleTracker, state: LifecycleState, down: Boolean, call: (LifecycleListener) -> Unit) {
        tracker.state = state
        val listeners = if (down) tracker.listeners.reversed() else tracker.listeners.toList()
        listeners.forEach { call(it as LifecycleListener) }
        if (state == LifecycleState.DESTROYED) tracker.listeners = emptySet()
    }
}
