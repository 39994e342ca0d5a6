// Stand in for kotlin-reflect's AnnotationAndConstantLoader (R8 name Kb.a_2) and AnnotationLoader
// (Kb.c_2) as the merged app.editor.ui.AnnotationLoader implements them: under R8's member names,
// which the real interfaces (whose members keep their own names) cannot take. a_2: G
// loadPropertyConstant, u0 loadAnnotationDefaultValue; c_2: g loadTypeParameterAnnotations, h0
// loadValueParameterAnnotations, w0 loadCallableAnnotations.
package Kb

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer
import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface a_2 {
    fun G(container: ProtoContainer, proto: ProtoBuf.Property, type: KotlinType): Any?

    fun u0(container: ProtoContainer, proto: ProtoBuf.Property, expectedType: KotlinType): Any?
}

interface c_2 {
    fun g(proto: ProtoBuf.TypeParameter, nameResolver: NameResolver): List<Any?>

    fun h0(container: ProtoContainer, callableProto: MessageLite, kind: Int, parameterIndex: Int, proto: ProtoBuf.ValueParameter): List<Any?>

    fun w0(container: ProtoContainer, proto: MessageLite, kind: Int): List<Any?>
}
