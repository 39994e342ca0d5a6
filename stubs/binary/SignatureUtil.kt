// Stands in for kotlin-reflect's getPropertySignature in its default-argument form (the mask marks
// the defaulted arguments: 8 field, 16 synthetic, 32 requireHasFieldFlag; the ones not defaulted are
// the true that the callers pass) under the name binary.SignatureUtil.propertySignature.
package binary

import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationLoaderKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable

object SignatureUtil {
    @JvmStatic
    fun propertySignature(proto: ProtoBuf.Property, nameResolver: NameResolver, typeTable: TypeTable, mask: Int): MemberSignature? =
        AbstractBinaryClassAnnotationLoaderKt.getPropertySignature(
            proto, nameResolver, typeTable, (mask and 8) == 0, (mask and 16) == 0, (mask and 32) == 0
        )
}
