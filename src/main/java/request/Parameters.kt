package request

/**
 * An immutable mapping of keys to values.
 */
class Parameters(
    val map: Map<String, Parameter>
) : Iterable<Pair<String, Parameter>> {

    // This doesn't return a [Parameter], only its value.
    operator fun <T : Any> get(key: String): T? {
        // T is erased, so a value of the wrong type does not become null here; it fails where the
        // caller uses it.
        @Suppress("UNCHECKED_CAST")
        return map[key]?.value as? T
    }

    override fun equals(other: Any?) = this === other || other is Parameters && map == other.map

    override fun hashCode() = map.hashCode()

    override fun iterator() = map.map { it.key to it.value }.iterator()

    override fun toString() = "Parameters(entries=$map)"

    companion object {
        @JvmField val EMPTY = Parameters(emptyMap())
    }
}
