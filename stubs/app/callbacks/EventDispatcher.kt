// Stands in for the state of Decompose's Relay (internal, its fields private): the lock, the queue
// of events, whether a caller is draining it, and the observers. TaggedWrapper kind 15
// (DefaultStackNavigation) drives it: post = Relay.accept, updateListeners = subscribe.
package app.callbacks

class EventDispatcher(mask: Int, isMainThreadCheckEnabled: Boolean) {
    @JvmField val lock = i5.e_2()
    @JvmField val queue = ArrayDeque<Any?>()
    @JvmField var dispatching = false
    @JvmField var listeners: Set<*> = emptySet<Any?>()
}
