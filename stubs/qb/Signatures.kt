// Stands in for kotlin-reflect's member signatures under R8's names: qb.s_2 MemberSignature (a is
// its text; qb.text.s_2 builds one from its text), qb.r_2 (i = MemberSignature.fromJvmMemberSignature; R8 merged
// Compose's Modifier.clip into the same holder as f), qb.c_2 (g = getPropertySignature; i is okhttp's
// CacheControl.parse(headers), merged into the same holder), qb.b_2 (the
// constant lookups of AbstractBinaryClassAnnotationAndConstantLoader: u property constants, t
// annotation parameter defaults), qb.q KotlinJvmBinarySourceElement (r its binary class) and qb.a_2
// AbstractBinaryClassAnnotationLoader.AnnotationsContainer (a its member annotations).
package qb

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationLoader
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationLoaderKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinarySourceElement
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature

typealias s_2 = MemberSignature

val MemberSignature.a: String
    get() = signature

object r_2 {
    /** MemberSignature.fromJvmMemberSignature */
    @JvmStatic
    fun i(signature: JvmMemberSignature): MemberSignature = MemberSignatures.fromJvm(signature)

    /** Modifier.clip(shape) */
    @JvmStatic
    fun f(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

object c_2 {
    /** getPropertySignature(proto, nameResolver, typeTable, field, synthetic, requireHasFieldFlag) */
    @JvmStatic
    fun g(
        proto: ProtoBuf.Property,
        nameResolver: NameResolver,
        typeTable: TypeTable?,
        field: Boolean,
        synthetic: Boolean,
        requireHasFieldFlag: Boolean
    ): MemberSignature? = AbstractBinaryClassAnnotationLoaderKt.getPropertySignature(proto, nameResolver, typeTable!!, field, synthetic, requireHasFieldFlag)

    /** okhttp's CacheControl.parse(headers) */
    @JvmStatic
    fun i(headers: okhttp3.Headers): okhttp3.CacheControl = okhttp3.CacheControl.parse(headers)
}

object b_2 {
    @JvmField
    val u: Function2<Any?, MemberSignature, Any?> = { container, signature ->
        (container as AnnotationsContainerWithConstants<*, *>).propertyConstants[signature]
    }

    @JvmField
    val t: Function2<Any?, MemberSignature, Any?> = { container, signature ->
        (container as AnnotationsContainerWithConstants<*, *>).annotationParametersDefaultValues[signature]
    }
}

typealias q = KotlinJvmBinarySourceElement

val KotlinJvmBinarySourceElement.r: KotlinJvmBinaryClass
    get() = binaryClass

typealias a_2 = AbstractBinaryClassAnnotationLoader.AnnotationsContainer<*>

val AbstractBinaryClassAnnotationLoader.AnnotationsContainer<*>.a: Map<MemberSignature, List<*>>
    get() = memberAnnotations
