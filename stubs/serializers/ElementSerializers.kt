// Stand in for kotlinx.serialization's built-in primitive serializers (Int.serializer(),
// Long.serializer(), String.serializer()) and the generated serializers' empty type-parameter array, under shrunk names.
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

val IntElementSerializer: KSerializer<Int> = Int.serializer()

val LongElementSerializer: KSerializer<Long> = Long.serializer()

val StringElementSerializer: KSerializer<String> = String.serializer()

object SerializerHelpers {
    // kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
    val emptySerializers: Array<KSerializer<*>> = emptyArray()
}
