// Stands in for kotlin-reflect's Annotations under the name WrapperHandler uses.
package annotationsets

typealias AnnotationSet = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
