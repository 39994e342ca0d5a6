/*
 * Holds string-keyed attributes in insertion order, starting empty or copied from a request's
 * parameter map; set overwrites a key, while addIfAbsent keeps whichever value came first.
 */
package app.attributes

import collections.MapUtils
import request.Parameters

class AttributeMap {
    val entries: LinkedHashMap<String, Any>

    constructor(mode: Int) {
        this.entries = when (mode) {
            1 -> LinkedHashMap()
            2 -> LinkedHashMap()
            else -> LinkedHashMap()
        }
    }

    constructor(source: request.Parameters) {
        this.entries = collections.MapUtils.toLinkedHashMap(source.map)
    }

    /** The entries, in insertion order. */
    val map: Map<String, Any>
        get() = this.entries

    /** Stores [value] under [key], replacing any earlier value. */
    operator fun set(key: String, value: Any) {
        this.entries[key] = value
    }

    /**
     * A key already present, including one copied from parameters, keeps its value, so repeated
     * calls with the same key do nothing.
     */
    fun addIfAbsent(key: String, value: Any) {
        if (!this.entries.containsKey(key)) {
            this.entries[key] = value
        }
    }
}
