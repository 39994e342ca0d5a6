// Stands in for kotlin-reflect's AnnotationDeserializer under the name common.AnnotationDeserializer.
package common

typealias AnnotationDeserializer = kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationDeserializer
