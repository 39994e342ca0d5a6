// Stands in for kotlin-reflect's DescriptorUtilsKt (R8 name Eb.e_2: e is getBuiltIns) and
// KotlinBuiltIns' getNothingType (m).
package Eb

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object e_2 {
    @JvmStatic
    fun e(descriptor: DeclarationDescriptor): KotlinBuiltIns = DescriptorUtilsKt.getBuiltIns(descriptor)
}

fun KotlinBuiltIns.m(): KotlinType = nothingType
