@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

// Stands in for the persistent ordered set that Compose's runtime carries (kotlinx.collections.immutable,
// internal there) under its shrunk names, as ProcessingCoroutine's copy of Recomposer's addRunning reads
// it: l0.b_2 PersistentOrderedSet, seen as the Set it is (r/s first/last element, t its hash map, seen
// through Entries: a is put), l0.a_2 its Links (a the previous element); b_2(...) makes the set.
package l0

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet

typealias b_2 = Set<Any?>

/** The set's Links (internal in the library), handed on. */
class a_2 internal constructor(internal val links: Links) {
    constructor(previous: Any?, next: Any?) : this(Links(previous, next))

    val a: Any? get() = links.previous
}

/** The set's hash map of element to Links (internal in the library), handed on. */
class Entries internal constructor(internal val map: PersistentHashMap<Any?, Links>) {
    fun containsKey(key: Any?): Boolean = map.containsKey(key)

    fun get(key: Any?): a_2? = map[key]?.let(::a_2)

    fun a(key: Any?, value: a_2): Entries = Entries(map.put(key, value.links))
}

fun b_2(first: Any?, last: Any?, entries: Entries): Set<Any?> = PersistentOrderedSet(first, last, entries.map)

val Set<Any?>.r: Any? get() = (this as PersistentOrderedSet<Any?>).firstElement
val Set<Any?>.s: Any? get() = (this as PersistentOrderedSet<Any?>).lastElement
val Set<Any?>.t: Entries get() = Entries((this as PersistentOrderedSet<Any?>).hashMap)
