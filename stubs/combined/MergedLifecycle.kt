// Stands in for the callbacks of Essenty's merged lifecycle (MergedLifecycle): ListenerAdapter passes
// each of one side's state changes to its relay (app.lifecycle.StateChangeListener), DetachAction
// unsubscribes both sides when the merged lifecycle is destroyed.
package combined

import lifecycle.LifecycleListener
import lifecycle.LifecycleState
import lifecycle.LifecycleTracker
import lifecycle.ObservableLifecycle

class ListenerAdapter(private val relay: (LifecycleState) -> Unit) : LifecycleListener {
    override fun onCreate() = relay(LifecycleState.CREATED)
    override fun onStart() = relay(LifecycleState.STARTED)
    override fun onResume() = relay(LifecycleState.RESUMED)
    override fun onPause() = relay(LifecycleState.STARTED)
    override fun onStop() = relay(LifecycleState.CREATED)
    override fun onDestroy() = relay(LifecycleState.DESTROYED)
}

class DetachAction(
    private val first: ObservableLifecycle,
    private val firstListener: LifecycleListener,
    private val second: LifecycleTracker,
    private val secondListener: LifecycleListener,
) : LifecycleListener {
    override fun onDestroy() {
        first.removeListener(firstListener)
        second.listeners = second.listeners - secondListener
    }
}
