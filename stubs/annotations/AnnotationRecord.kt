// Stands in for kotlin-reflect's AnnotationDescriptorImpl(type, arguments, source) under the name
// annotations.AnnotationRecord (WatermarkPanel's annotation-argument visitor, which keeps the
// arguments in an untyped map).
package annotations

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

@Suppress("UNCHECKED_CAST")
fun AnnotationRecord(type: KotlinType, arguments: Map<*, *>, source: SourceElement): AnnotationDescriptorImpl =
    AnnotationDescriptorImpl(type, arguments as Map<Name, ConstantValue<*>>, source)
