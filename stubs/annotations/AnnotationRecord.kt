// Stands in for kotlin-reflect's AnnotationDescriptorImpl(type, arguments, source) under the name
// annotations.AnnotationRecord (WatermarkPanel's annotation-argument visitor).
package annotations

typealias AnnotationRecord = kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptorImpl
