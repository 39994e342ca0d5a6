// Stands in for ktor's KotlinxSerializationJsonExtensions (internal there; held as Any) under its shrunk name ga.h_2; a is its private
// serialize(flow, serializer, charset, channel) (the JSON array writer), reached by reflection.
package ga

import io.ktor.utils.io.ByteWriteChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import java.nio.charset.Charset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class h_2(val extensions: Any) {
    companion object {
        suspend fun a(converter: h_2, flow: Flow<*>, serializer: KSerializer<Any?>, charset: Charset, channel: ByteWriteChannel): Any? {
            val serialize = Class.forName("io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensions").getDeclaredMethod(
                "serialize", Flow::class.java, KSerializer::class.java, Charset::class.java,
                ByteWriteChannel::class.java, Continuation::class.java
            ).apply { isAccessible = true }
            return suspendCoroutineUninterceptedOrReturn { cont ->
                serialize.invoke(converter.extensions, flow, serializer, charset, channel, cont)
            }
        }
    }
}
