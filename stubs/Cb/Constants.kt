// Stands in for kotlin-reflect's constant values under R8's names: Cb.g_2 ConstantValue, Cb.h_2
// ConstantValueFactory (b = createConstantValue, module first), Cb.j the error value with a message.
package Cb

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValueFactory
import kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue

typealias g_2 = ConstantValue<*>

object h_2 {
    @JvmStatic
    fun b(module: ModuleDescriptor, value: Any?): ConstantValue<*>? = ConstantValueFactory.INSTANCE.createConstantValue(value, module)
}

/** ErrorValue.create(message) */
fun j(message: String): ErrorValue = qb.MemberSignatures.error(message)

// The constant values WatermarkPanel's annotation-argument visitor (the library's visitEnum and
// visitClassLiteral, merged into it) builds: EnumValue (Cb.i_2), ClassLiteralValue (Cb.f_2), KClassValue
// (Cb.s_2) over its NormalClass value (Cb.q).
typealias i_2 = kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue

typealias f_2 = kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

typealias s_2 = kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue

typealias q = kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue.Value.NormalClass

/** AnnotationValue (Cb.a_2): a nested annotation as an argument's value (BackgroundPanel's visitor end). */
typealias a_2 = kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue
