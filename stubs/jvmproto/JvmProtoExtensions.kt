// Stands in for kotlin-reflect's JvmProtoBuf.typeAnnotation under the name
// jvmproto.JvmProtoExtensions (app.editor.ui.AnnotationLoader): this kotlin-reflect keeps a type's
// annotations as the Type's own annotation list, which getExtension(typeAnnotation) reads.
package jvmproto

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

object JvmProtoExtensions {
    @JvmField
    val typeAnnotation = TypeAnnotations
}

object TypeAnnotations

@Suppress("UNUSED_PARAMETER")
fun ProtoBuf.Type.getExtension(extension: TypeAnnotations): List<ProtoBuf.Annotation> = annotationList
