// kotlinx-serialization's PolymorphicSerializer.baseClass and SerialDescriptorImpl's private typeParametersDescriptors (by reflection)
// under the names TaskDispatcher kinds 20 and 22 read them by (extensions in its package).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.render

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl

val PolymorphicSerializer<*>.serializersModule get() = baseClass

@Suppress("UNCHECKED_CAST")
internal val SerialDescriptorImpl.typeParameters: Array<SerialDescriptor>
    get() = SerialDescriptorImpl::class.java.getDeclaredField("typeParametersDescriptors").apply { isAccessible = true }.get(this) as Array<SerialDescriptor>
