// Stands in for androidx.collection.LongSparseArray (R8 name u.p_2) under its renamed members:
// b = get, f = put, g = remove; p_2(null) is the default constructor (initial capacity 10).
package u

import androidx.collection.LongSparseArray

class p_2(initialCapacity: Int) : LongSparseArray<Any?>(initialCapacity) {
    constructor(@Suppress("UNUSED_PARAMETER") unused: Any?) : this(10)

    fun b(key: Long): Any? = get(key)

    fun f(key: Long, value: Any?) = put(key, value)

    fun g(key: Long) = remove(key)
}
