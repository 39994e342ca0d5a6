// Stands in for javax.inject.Provider (R8 name ta.a_2).
package ta

typealias a_2<T> = javax.inject.Provider<T>
