// Stands in for androidx.collection.ArraySet (R8 name u.f_2).
package u

typealias f_2<E> = androidx.collection.ArraySet<E>
