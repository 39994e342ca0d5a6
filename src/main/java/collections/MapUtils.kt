package collections

object MapUtils {
    /** A mutable copy of [map] that keeps its order. */
    fun <K, V> toLinkedHashMap(map: Map<out K, V>): LinkedHashMap<K, V> = LinkedHashMap(map)
}
