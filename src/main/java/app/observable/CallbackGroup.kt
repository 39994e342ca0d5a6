/*
 * Combines a set of callbacks into one derived enabled flag and mirrors it into enabledUpdater,
 * which enable() registers with the parent component and disable() unregisters. Each added
 * callback gets callbackListener appended to its state listeners, so a change there reruns
 * update(). Setting isEnabled reruns it too, through ObservableProperty kind 0. The group
 * therefore reports true only while its own isEnabled holds and some registered callback is
 * enabled.
 */
package app.observable

import app.callbacks.Callback
import app.toggle.ToggleComponent
import app.ordering.OrderComparator

class CallbackGroup(
    val parent: ToggleComponent,
    initialEnabled: Boolean,
    index: Int
) : ToggleComponent {
    val enabledUpdater = Updater(this, index)
    /**
     * Tracks whether enabledUpdater is currently registered with parent. It is separate from
     * isEnabled, and it guards enable() and disable() against registering or removing twice.
     */
    var enabled = false
    var callbacks = emptySet<Callback>()
    val callbackListener: (Boolean) -> Unit = { this.update() }
    var isEnabled: Boolean by ObservableProperty(0, initialEnabled, this)

    override fun addCallback(callback: Callback) {
        // A duplicate registration throws IllegalStateException before any state changes.
        check(callback !in this.callbacks) { "Callback is already registered" }
        this.callbacks = this.callbacks + callback
        callback.state = callback.state + this.callbackListener
        this.update()
    }

    override fun removeCallback(callback: Callback) {
        check(callback in this.callbacks) { "Callback is not registered" }
        callback.state -= this.callbackListener
        this.callbacks = this.callbacks - callback
        this.update()
    }

    fun enable() {
        if (this.enabled) return
        this.enabled = true
        this.parent.addCallback(this.enabledUpdater)
    }

    fun disable() {
        if (!this.enabled) return
        this.enabled = false
        this.parent.removeCallback(this.enabledUpdater)
    }

    // The group is active only while it is enabled and at least one registered callback is enabled.
    fun update() {
        val value = if (this.isEnabled &&
            this.callbacks.isNotEmpty()
        ) {
            val callbackPredicate = this.callbacks.any { callback: Callback ->
                callback.isEnabled
            }
            (callbackPredicate)
        } else {
            false
        }
        this.enabledUpdater.isEnabled = value
    }

    companion object {
        @JvmStatic
        fun CallbackGroup.findLastEnabled(callbacks: Iterable<Callback>): Callback? {
            return callbacks
                .toList()
                .sortedWith(OrderComparator(2))
                .lastOrNull { callback: Callback ->
                    callback.isEnabled
                }
        }
    }
}
