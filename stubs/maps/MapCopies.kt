// Stands in for kotlin.collections' Map.toMutableMap() under the name maps.MapCopies (BackgroundPanel's request kind).
package maps

object MapCopies {
    @JvmStatic
    fun <K, V> toMutable(map: Map<out K, V>): MutableMap<K, V> = map.toMutableMap()
}
