// Stands in for kotlin.collections.EmptyList (internal to the standard library; R8 name va.u_2): r is
// its INSTANCE, the list emptyList() returns.
package va

object u_2 {
    @JvmField
    val r: List<Nothing> = emptyList()
}
