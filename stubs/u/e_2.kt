// Stands in for androidx.collection.ArrayMap (R8 name u.e_2), as compiled code builds it untyped.
package u

typealias e_2 = androidx.collection.ArrayMap<Any?, Any?>
