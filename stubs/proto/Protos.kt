// Stands in for kotlin-reflect's ProtoBuf.Type under the name proto.TypeProto.
package proto

typealias TypeProto = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type

/** ProtoBuf.Annotation under the name proto.AnnotationProto */
typealias AnnotationProto = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation
