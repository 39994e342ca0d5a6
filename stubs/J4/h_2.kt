// Stands in for Decompose's MutableValueImpl subscription (the Cancellation its subscribe returns, R8
// name J4.h_2; DisposeAction kind 0 unsubscribes through it): s the value subscribed to, t the observer.
package J4

class h_2(@JvmField val s: Any?, @JvmField val t: Any?)
