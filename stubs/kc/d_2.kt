// Stands in for kotlinx.coroutines.sync's MutexKt facade (R8 name kc.d_2): a is Mutex() (unlocked).
package kc

import kotlinx.coroutines.sync.Mutex

object d_2 {
    @JvmStatic
    fun a(): Mutex = Mutex()
}
