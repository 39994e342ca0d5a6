// ktor's URL encoding and StringValuesBuilder under the names that TaggedWrapper's encoded-parameters
// kind calls: a_2.e is String.encodeURLParameter(spaceToPlus), v = appendAll.
package T9

import io.ktor.http.encodeURLParameter
import io.ktor.util.StringValuesBuilder

object a_2 {
    @JvmStatic
    fun e(value: String, spaceToPlus: Boolean): String = value.encodeURLParameter(spaceToPlus)
}

fun StringValuesBuilder.v(name: String, values: List<String>) = appendAll(name, values)
