// Stands in for kotlinx.serialization's ListSerializer(serializer<T>()) under the shrunk name
// mSerializer (the serializer of a List<T>), as ToneCurveModel calls it.
package data.models.filterAdjustment

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.serializer

inline fun <reified T> mSerializer(): KSerializer<List<T>> = ListSerializer(serializer<T>())
