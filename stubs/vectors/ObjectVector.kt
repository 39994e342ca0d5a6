// Stands in for Compose runtime's MutableVector (content array and size; its constructor is internal).
package vectors

class ObjectVector(var content: Array<out Any?>) {
    var size: Int = 0

    /** the content, under the name collection.SnapshotArray's readers use */
    val items: Array<out Any?> get() = content

    fun removeAt(index: Int): Any? {
        val array = content as Array<Any?>
        val removed = array[index]
        array.copyInto(array, index, index + 1, size)
        size--
        array[size] = null
        return removed
    }

    fun clear() {
        (content as Array<Any?>).fill(null, 0, size)
        size = 0
    }
}
