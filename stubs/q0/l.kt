// Stands in for kotlinx.serialization.builtins.nullable (a serializer that also takes null), under
// its shrunk name q0.l.
package q0

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

fun <T : Any> l(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
