// Stands in for kotlinx.coroutines.sync's MutexImpl (R8 name kc.c_2) as app/editor/ui/ComposeLambda kind 14 (its lock's
// cancellation handler) reaches it: y the owner field's updater, g unlock(owner) on the real Mutex.
package kc

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

class c_2(val mutex: Mutex) {
    @Volatile
    @JvmField
    var owner: Any? = null

    fun g(owner: Any?) = mutex.unlock(owner)

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val y = AtomicReferenceFieldUpdater.newUpdater(c_2::class.java, Any::class.java, "owner") as AtomicReferenceFieldUpdater<c_2, Any?>
    }
}
