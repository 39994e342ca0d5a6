// Stands in for kotlinx.serialization.internal's PluginHelperInterfaces / PluginExceptions, under
// the shrunk name tc.c0_2: b = EMPTY_SERIALIZER_ARRAY, k = throwMissingFieldException, e = createSimpleEnumSerializer.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package tc

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object c0_2 {
    @JvmField
    val b: Array<KSerializer<*>> = emptyArray()

    fun <T : Enum<T>> e(serialName: String, values: Array<T>): KSerializer<T> =
        kotlinx.serialization.internal.createSimpleEnumSerializer(serialName, values)

    fun k(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) =
        throwMissingFieldException(seen, goldenMask, descriptor)
}
