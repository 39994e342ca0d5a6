// Stands in for Essenty's lifecycle under the names WrapperHandler uses: LifecycleState is
// Lifecycle.State, LifecycleListener Lifecycle.Callbacks, ObservableLifecycle Lifecycle (subscribe =
// addListener, unsubscribe = removeListener), LifecycleTracker the registry (LifecycleRegistryImpl,
// whose callbacks set and state the merged class sets directly, so it can't be the internal class).
package lifecycle

import com.arkivanov.essenty.lifecycle.Lifecycle

typealias LifecycleState = Lifecycle.State
typealias LifecycleListener = Lifecycle.Callbacks

interface ObservableLifecycle {
    fun getState(): LifecycleState
    fun addListener(listener: LifecycleListener?)
    fun removeListener(listener: LifecycleListener?)
}

class LifecycleTracker {
    var listeners: Set<Any?> = emptySet()
    var state: LifecycleState = LifecycleState.INITIALIZED

    /** subscribe: the new listener is brought up to the current state. */
    fun addListener(listener: LifecycleListener?) {
        listeners = listeners + listener
        if (listener == null) return
        if (state >= LifecycleState.CREATED) listener.onCreate()
        if (state >= LifecycleState.STARTED) listener.onStart()
        if (state >= LifecycleState.RESUMED) listener.onResume()
    }

    fun onPause() {
        state = LifecycleState.STARTED
        listeners.reversed().forEach { (it as LifecycleListener).onPause() }
    }
}
