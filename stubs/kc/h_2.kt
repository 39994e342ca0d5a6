// Stands in for kotlinx.coroutines.sync's SemaphoreImpl (R8 name kc.h_2) as app/editor/ui/ComposeLambda kind 15 (its acquire's
// cancellation handler) reaches it: d is release() on the real Semaphore.
package kc

import kotlinx.coroutines.sync.Semaphore

class h_2(val semaphore: Semaphore) {
    fun d() = semaphore.release()
}
