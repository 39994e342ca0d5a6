// Stands in for kotlin-reflect's TypeProjection (R8 name Ob.O_2), TypeProjectionImpl (P_2, made
// with the variance R8 unboxed: ordinal + 1) and TypeUtils (X_2: k is makeStarProjection).
package Ob

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance

typealias O_2 = TypeProjection

fun P_2(variance: Int, type: KotlinType): TypeProjection = TypeProjectionImpl(Variance.entries[variance - 1], type)

object X_2 {
    @JvmStatic
    fun k(parameter: TypeParameterDescriptor, attributes: ErasureTypeAttributes): TypeProjection =
        TypeUtils.makeStarProjection(parameter, attributes)
}
