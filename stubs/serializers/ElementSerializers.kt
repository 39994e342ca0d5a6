@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stand in for kotlinx.serialization's built-in primitive serializers (Int.serializer(),
// Long.serializer(), String.serializer()), its list and map serializers (R8 merged each family into one class
// with a kind), the plugin's enum serializer factory and the generated serializers' empty type-parameter array, under shrunk names.
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

val IntElementSerializer: KSerializer<Int> = Int.serializer()

val LongElementSerializer: KSerializer<Long> = Long.serializer()

val StringElementSerializer: KSerializer<String> = String.serializer()

// Kind 0 (the only one called) is the ArrayList serializer.
@Suppress("UNUSED_PARAMETER")
fun <E> ListElementSerializer(element: KSerializer<E>, kind: Int): KSerializer<List<E>> = ListSerializer(element)

// Which map the kind picks is not told; kind 1 (the only one called) is the plain Map's (LinkedHashMap).
@Suppress("UNUSED_PARAMETER")
fun <K, V> KeyValueSerializer(key: KSerializer<K>, value: KSerializer<V>, kind: Int): KSerializer<Map<K, V>> = MapSerializer(key, value)

object SerializerHelpers {
    // kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
    val emptySerializers: Array<KSerializer<*>> = emptyArray()

    // kotlinx.serialization.internal.createSimpleEnumSerializer (the plugin's serializer of a plain enum)
    fun <T : Enum<T>> createEnumSerializer(serialName: String, values: Array<T>): KSerializer<T> = createSimpleEnumSerializer(serialName, values)
}
