// Stands in for kotlin.jvm.functions.Function0..Function3 (same member, invoke) under their shrunk
// names Ia.a_2, Ia.k, Ia.n_2, Ia.o_2. The compiled-form code uses them without type arguments, so
// each stands for the function type over Any?. Java cannot see these aliases: Java callers name the
// real interfaces.
package Ia

typealias a_2 = () -> Any?

typealias k = (Any?) -> Any?

typealias n_2 = (Any?, Any?) -> Any?

typealias o_2 = (Any?, Any?, Any?) -> Any?
