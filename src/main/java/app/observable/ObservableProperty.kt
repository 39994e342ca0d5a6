/*
 * Property delegate whose side effect on each write is picked by kind. Kind 0 reruns the owning
 * CallbackGroup's update(), and kind 1 passes the new Boolean to every listener in the owning
 * Callback's state. Kind 2 only checks a read-only guard on the owner before the write; a failed
 * check throws and leaves the stored value unchanged.
 */
package app.observable

import app.callbacks.Callback
import zb.j
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ObservableProperty<V>(
    val kind: Int,
    var value: V,
    val owner: Any
) : ReadWriteProperty<Any?, V> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V = this.value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        when (this.kind) {
            2 -> check(!(this.owner as j).a) {
                "Cannot modify readonly DescriptorRendererOptions"
            }
        }
        // Listeners fire on every set, even when the new value equals the old one.
        this.value = value
        when (this.kind) {
            0 -> {
                value as Boolean
                oldValue as Boolean
                val callbackGroup = this.owner as CallbackGroup
                callbackGroup.update()
            }
            1 -> {
                val newValue = value as Boolean
                oldValue as Boolean
                val callback = this.owner as Callback
                for (listener in callback.state) {
                    listener(newValue)
                }
            }
        }
    }

    override fun toString(): String = "ObservableProperty(value=${this.value})"
}
