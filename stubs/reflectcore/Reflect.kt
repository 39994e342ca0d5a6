// Stands in for kotlin-reflect's class lookup, DeserializedDescriptorResolver and MemberSignature under the names PaywallScreen uses.
package reflectcore

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData

object ClassLookups {
    /** The runtime's Kotlin class for [classId], null when there is none. */
    fun findKotlinClass(finder: KotlinClassFinder, classId: ClassId, version: MetadataVersion): ReflectKotlinClass? =
        ReflectAccess.findKotlinClass(finder, classId, version) as ReflectKotlinClass?
}

/** The descriptor resolver: readClassData hands on to it. */
class DeserializedResolver(val resolver: DeserializedDescriptorResolver) {
    fun readClassData(klass: KotlinJvmBinaryClass): ClassData? = ReflectAccess.readClassData(resolver, klass)
}

/** A member's signature: its name followed by its descriptor. */
fun MemberSignature(signature: String): kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature =
    ReflectAccess.memberSignature(signature)
