// Stands in for kotlin-reflect's deserialization under R8's names: A2.N_2 ProtoContainer (b its
// nameResolver, c its typeTable, d its source) and A2.a_2 AnnotationDeserializer (Q0 =
// deserializeAnnotation).
package A2

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer

typealias N_2 = ProtoContainer

val ProtoContainer.b: NameResolver
    get() = nameResolver

val ProtoContainer.c: kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
    get() = typeTable

val ProtoContainer.d: kotlin.reflect.jvm.internal.impl.descriptors.SourceElement?
    get() = source

typealias a_2 = AnnotationDeserializer

/** deserializeAnnotation(proto, nameResolver) */
fun AnnotationDeserializer.Q0(proto: ProtoBuf.Annotation, nameResolver: NameResolver): AnnotationDescriptor =
    deserializeAnnotation(proto, nameResolver)
