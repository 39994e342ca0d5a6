// Stands in for androidx.compose.runtime.Updater.set, which f0.b_2.v (R8's copy of it) hands on to;
// Updater's members have JVM names Java cannot call, so the hand-on is written here.
@file:JvmName("Updaters")

package f0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

@Suppress("UNCHECKED_CAST")
fun updaterSet(composer: Composer, value: Any?, block: Function2<*, *, *>) {
    Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
}
