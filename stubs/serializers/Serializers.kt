// Stands in for kotlinx-serialization's PolymorphicSerializer and SealedClassSerializer under the R8 names serializers.PolymorphicContext/
// ConfigSerializerContext, and the sealed serializer's descriptor block (its subclasses as elements, by their serial names) as
// serializers.ConfigDescriptorFactory (app/render/TaskDispatcher kinds 20, 21). The sealed one is named by its KSerializer face, as it is
// internal serialization API.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

typealias PolymorphicContext = kotlinx.serialization.PolymorphicSerializer<*>

typealias ConfigSerializerContext = KSerializer<*>

class ConfigDescriptorFactory(private val serializer: KSerializer<*>, private val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        val subclasses = SealedClassSerializer::class.java.getDeclaredField("serialName2Serializer")
            .apply { isAccessible = true }.get(serializer) as Map<String, KSerializer<*>>
        subclasses.forEach { (name, subclass) -> builder.element(name, subclass.descriptor) }
    }
}
