// Stands in for kotlinx.serialization's internal serializer caches (ClassValueReferences,
// MutableSoftReference, CacheEntry, ParametrizedCacheEntry, KTypeWrapper), which the library keeps
// internal or private, under the names MediaPickerComponent's copies of them use (kinds 3 to 6).
package serialcache

import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KType
import serialization.Serializer

/** MutableSoftReference: the entry held softly, replaced under its lock */
class SoftValue {
    @JvmField
    var reference: SoftReference<Any?> = SoftReference(null)
}

/** ClassValueReferences: one SoftValue per class */
class ClassValueCache : ClassValue<SoftValue>() {
    override fun computeValue(type: Class<*>): SoftValue = SoftValue()
}

/** CacheEntry: the serializer found for a class, null included */
class SerializerEntry(@JvmField val serializer: Serializer?)

/** KTypeWrapper: a type argument as a map key */
data class TypeKey(val type: KType)

/** ParametrizedCacheEntry: the serializer found per list of type arguments */
class ParametrizedEntry {
    val serializers = ConcurrentHashMap<List<TypeKey>, Result<Serializer?>>()
}
