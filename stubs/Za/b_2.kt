// Stands in for kotlin-reflect's AnnotationDescriptor (R8 name Za.b_2), as BackgroundPanel's merged annotation
// visitor (its nested annotation's end, d()) takes the one it loaded.
package Za

typealias b_2 = kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
