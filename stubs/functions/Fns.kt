// Stands in for kotlin.jvm.functions.Function0/1/2 under the names functions.Fn0, Fn1, Fn2, and
// Function0/Function1 under functions.Callback and functions.ValueCallback (app.editor.MultiCaseLambda).
package functions

typealias Fn0<R> = Function0<R>

typealias Fn1<P, R> = Function1<P, R>

typealias Fn2<P1, P2, R> = kotlin.Function2<P1, P2, R>

typealias Callback = Function0<Any?>

typealias ValueCallback = Function1<Any?, Any?>

/** Function0 under the name functions.Action (WatermarkPanel's click actions) */
typealias Action = Function0<Any?>
