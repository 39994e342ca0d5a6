// Stand in for the rest of kotlin-reflect's AnnotationLoader as the merged
// app.editor.ui.AnnotationLoader implements it, under the names it gives the members (the real
// interface's names differ: loadEnumEntryAnnotations, loadExtensionReceiverParameterAnnotations,
// loadPropertyDelegateFieldAnnotations, loadPropertyBackingFieldAnnotations).
package deserialization

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer

interface ProtoAnnotationLoader {
    fun loadClassAnnotations(container: ProtoContainer.Class): List<Any?>

    fun loadPropertyAnnotations(container: ProtoContainer, proto: ProtoBuf.EnumEntry): List<Any?>

    fun loadReceiverAnnotations(container: ProtoContainer, proto: MessageLite, kind: Int): List<Any?>

    fun loadDelegateFieldAnnotations(container: ProtoContainer, proto: ProtoBuf.Property): List<Any?>

    fun loadBackingFieldAnnotations(container: ProtoContainer, proto: ProtoBuf.Property): List<Any?>

    fun loadTypeAnnotations(proto: ProtoBuf.Type, nameResolver: NameResolver): List<Any?>
}

/** The constant half (its members are Kb.a_2's). */
interface ProtoConstantLoader
