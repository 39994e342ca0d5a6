// Stands in for Compose runtime's MutableVector (content array and size; its constructor is internal).
package vectors

class ObjectVector(var content: Array<out Any?>) {
    var size: Int = 0

    fun clear() {
        (content as Array<Any?>).fill(null, 0, size)
        size = 0
    }
}
