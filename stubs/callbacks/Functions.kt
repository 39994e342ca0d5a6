// Stands in for kotlin.jvm.functions.Function0/Function1 under the names callbacks.Action and
// callbacks.ValueHandler (BackgroundPanel), and callbacks.Provider (LazyInitializer).
package callbacks

typealias Action = Function0<Any?>

typealias Provider = Function0<Any?>

typealias ValueHandler = Function1<Any?, Any?>
