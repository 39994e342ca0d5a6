package schema

/** The annotation's class id, as WatermarkPanel's annotation visitor (kind 14) takes it: kotlin-reflect's ClassId. */
typealias Descriptor = kotlin.reflect.jvm.internal.impl.name.ClassId
