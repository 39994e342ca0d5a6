package binding

/** The annotated class's descriptor, as WatermarkPanel's annotation visitor (kind 14) takes it: kotlin-reflect's ClassDescriptor. */
typealias Registry = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/** The annotation's source, as the same visitor takes it: kotlin-reflect's SourceElement. */
typealias Scope = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
