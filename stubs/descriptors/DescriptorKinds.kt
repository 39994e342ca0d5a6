// Stands in for kotlinx-serialization's descriptor kinds and withContext under the R8 names descriptors.DescriptorKind/ContextDescriptor
// (app/render/TaskDispatcher kinds 20, 21: PolymorphicSerializer's and SealedClassSerializer's descriptors).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package descriptors

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.withContext

object DescriptorKind {
    val OPEN: SerialKind = PolymorphicKind.OPEN
    val CONTEXTUAL: SerialKind = SerialKind.CONTEXTUAL
}

@Suppress("FunctionName")
fun ContextDescriptor(original: SerialDescriptor, kClass: KClass<*>): SerialDescriptor = original.withContext(kClass)

/** kotlinx-serialization's SerialDescriptorImpl, what buildSerialDescriptor makes (TaskDispatcher kind 22). */
internal typealias BuiltDescriptor = kotlinx.serialization.descriptors.SerialDescriptorImpl
