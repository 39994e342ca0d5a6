// Stands in for kotlin.collections.EmptyMap (internal to the standard library; R8 name va.v_2): r is
// its INSTANCE, the map emptyMap() returns.
package va

object v_2 {
    @JvmField
    val r: Map<Nothing, Nothing> = emptyMap()
}
