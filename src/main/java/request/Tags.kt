/*
 * Wraps a class-keyed tag map; equality, hashing and text all come from that map, and EMPTY holds
 * none.
 */
package request

class Tags(
    private val tags: Map<Class<*>, Any>,
) {

    override fun equals(other: Any?) = this === other || other is Tags && tags == other.tags

    override fun hashCode() = tags.hashCode()

    override fun toString() = "Tags(tags=$tags)"

    companion object {
        @JvmField
        val EMPTY = Tags(emptyMap())
    }
}
