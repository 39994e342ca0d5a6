// Stands in for kotlinx.serialization's list serializer (ArrayListSerializer, R8's tc.d_2; kind 0 is the list).
package tc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

@Suppress("UNUSED_PARAMETER")
fun <T> d_2(element: KSerializer<T>, kind: Int): KSerializer<List<T>> = ListSerializer(element)
