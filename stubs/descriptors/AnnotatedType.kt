// Stands in for kotlin-reflect's ClassDescriptor under the name descriptors.AnnotatedType, with
// defaultType() for its default type (WatermarkPanel's annotation-argument visitor).
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

typealias AnnotatedType = ClassDescriptor

fun ClassDescriptor.defaultType(): SimpleType = getDefaultType()
