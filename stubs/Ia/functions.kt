// Stands in for kotlin.jvm.functions.Function0..Function3 (same member, invoke) under their shrunk
// names Ia.a_2, Ia.k, Ia.n_2, Ia.o_2. Java cannot see these aliases: Java callers name the real
// interfaces.
package Ia

typealias a_2<R> = Function0<R>

typealias k<P1, R> = Function1<P1, R>

typealias n_2<P1, P2, R> = Function2<P1, P2, R>

typealias o_2<P1, P2, P3, R> = Function3<P1, P2, P3, R>
