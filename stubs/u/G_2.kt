@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for androidx.collection.ScatterSet under its shrunk name u.G_2 (R8's b is its elements
// array, a its metadata words).
package u

import androidx.collection.ScatterSet

typealias G_2 = ScatterSet<Any?>

/** a new, empty MutableScatterSet, as R8's constructor call u.G_2<T>() makes one */
fun <T> G_2(): androidx.collection.MutableScatterSet<T> = androidx.collection.MutableScatterSet()
val ScatterSet<*>.b: Array<Any?> get() = this.elements
val ScatterSet<*>.a: LongArray get() = this.metadata
