// Stands in for kotlinx-serialization's internal SerialDescriptor.hashCodeImpl under the R8 name descriptorutil.DescriptorUtil
// (app/render/TaskDispatcher kind 22: SerialDescriptorImpl's lazy hash code over its type parameters).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package descriptorutil

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.hashCodeImpl

object DescriptorUtil {
    fun describe(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int = descriptor.hashCodeImpl(typeParameters)
}
