// Stands in for kotlin.jvm.functions.Function0/1/2 under the names functions.Fn0, Fn1, Fn2.
package functions

typealias Fn0<R> = Function0<R>

typealias Fn1<P, R> = Function1<P, R>

typealias Fn2<P1, P2, R> = Function2<P1, P2, R>
