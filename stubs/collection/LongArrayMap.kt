// Stands in for androidx.collection's LongSparseArray under the name collection.LongArrayMap
// (RecyclerView's ViewInfoStore old-changed-holders map in MediaPickerComponent); values and garbage
// are the array's own fields, which the library keeps internal.
package collection

import androidx.collection.LongSparseArray

class LongArrayMap(@Suppress("UNUSED_PARAMETER") unused: Any?) : LongSparseArray<Any?>(10) {
    private fun field(name: String) = LongSparseArray::class.java.getDeclaredField(name).apply { isAccessible = true }

    @Suppress("UNCHECKED_CAST")
    val values: Array<Any?> get() = field("values").get(this) as Array<Any?>
    var garbage: Boolean
        get() = field("garbage").getBoolean(this)
        set(value) = field("garbage").setBoolean(this, value)
}

/** The DELETED marker of LongSparseArray's removed slots */
object Sentinels {
    val deleted: Any
        get() = Class.forName("androidx.collection.LongSparseArrayKt").getDeclaredField("DELETED").apply { isAccessible = true }.get(null)
}
