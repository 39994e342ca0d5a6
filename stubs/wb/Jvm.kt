// Stands in for kotlin-reflect's JvmProtoBufUtil (R8 name wb.h_2: a = getJvmConstructorSignature,
// c = getJvmMethodSignature) and the JVM metadata version (wb.f_2, g = MetadataVersion.INSTANCE).
package wb

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil

object h_2 {
    @JvmStatic
    fun a(proto: ProtoBuf.Constructor, nameResolver: NameResolver, typeTable: TypeTable?): JvmMemberSignature.Method? =
        JvmProtoBufUtil.INSTANCE.getJvmConstructorSignature(proto, nameResolver, typeTable!!)

    @JvmStatic
    fun c(proto: ProtoBuf.Function, nameResolver: NameResolver, typeTable: TypeTable?): JvmMemberSignature.Method? =
        JvmProtoBufUtil.INSTANCE.getJvmMethodSignature(proto, nameResolver, typeTable!!)
}

object f_2 {
    @JvmField
    val g: MetadataVersion = MetadataVersion.INSTANCE
}
