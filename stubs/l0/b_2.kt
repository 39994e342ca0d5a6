@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

// Stands in for the persistent ordered set that Compose's runtime carries (kotlinx.collections.immutable,
// internal there) under its shrunk names, as ProcessingCoroutine's copy of Recomposer's addRunning reads
// it: l0.b_2 PersistentOrderedSet (r/s first/last element, t its hash map, whose a is put), l0.a_2 Links
// (a its previous element).
package l0

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet

typealias b_2 = PersistentOrderedSet<Any?>
typealias a_2 = Links


val PersistentOrderedSet<Any?>.r: Any? get() = this.firstElement
val PersistentOrderedSet<Any?>.s: Any? get() = this.lastElement
val PersistentOrderedSet<Any?>.t: PersistentHashMap<Any?, Links> get() = this.hashMap
fun PersistentHashMap<Any?, Links>.a(key: Any?, value: Links): PersistentHashMap<Any?, Links> = put(key, value)
val Links.a: Any? get() = this.previous
