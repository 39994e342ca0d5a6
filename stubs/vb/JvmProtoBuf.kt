// Stands in for kotlin-reflect's JvmProtoBuf under R8's names: vb.k holds the extensions (d
// propertySignature; h the type parameter annotations, which this kotlin-reflect keeps as the
// TypeParameter's own annotation list, read through k), vb.e_2 is JvmPropertySignature (s its
// presence bits, v getter, w setter) and a JvmMethodSignature's t and u are its name and desc.
package vb

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf

object k {
    @JvmField
    val d = JvmProtoBuf.propertySignature

    /** The type parameter annotations (see TypeParameter.k) */
    @JvmField
    val h = TypeParameterAnnotations
}

object TypeParameterAnnotations

/** getExtension(typeParameterAnnotation): the type parameter's annotations */
@Suppress("UNUSED_PARAMETER")
fun ProtoBuf.TypeParameter.k(extension: TypeParameterAnnotations): List<ProtoBuf.Annotation> = annotationList

typealias e_2 = JvmProtoBuf.JvmPropertySignature

/** The presence bits the callers test: 4 getter, 8 setter. */
val JvmProtoBuf.JvmPropertySignature.s: Int
    get() = (if (hasGetter()) 4 else 0) or (if (hasSetter()) 8 else 0)

val JvmProtoBuf.JvmPropertySignature.v: JvmProtoBuf.JvmMethodSignature
    get() = getter

val JvmProtoBuf.JvmPropertySignature.w: JvmProtoBuf.JvmMethodSignature
    get() = setter

val JvmProtoBuf.JvmMethodSignature.t: Int
    get() = name

val JvmProtoBuf.JvmMethodSignature.u: Int
    get() = desc
