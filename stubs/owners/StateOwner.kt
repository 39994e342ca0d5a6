// Stands in for androidx.savedstate's SavedStateRegistryOwner and the Recreator observer that its
// controller adds on attach (internal to savedstate): it removes itself once the owner is created
// (no class in this app asks to run on the next recreation).
package owners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

typealias StateOwner = androidx.savedstate.SavedStateRegistryOwner

class StateObserver(val owner: LifecycleOwner, val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) source.lifecycle.removeObserver(this)
    }
}
