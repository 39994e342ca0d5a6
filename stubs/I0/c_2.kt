// Stands in for R8's merged holder I0.c_2 of library members: ktor CIO's request writers (b0 is
// writeHeaders, a0 writeBody) and kotlinx.coroutines' Channel factory (d(capacity, mask,
// onUndeliveredElement) is Channel(capacity) with the overflow and undelivered handler its mask
// leaves at their defaults); H is ConnectionOptions.parse and V the CIO headers' map (toMap), as
// ProcessingCoroutine's copy of readResponse calls them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package I0

import io.ktor.client.engine.cio.writeBody
import io.ktor.client.engine.cio.writeHeaders
import io.ktor.client.engine.cio.toMap
import io.ktor.client.request.HttpRequestData
import io.ktor.utils.io.ByteWriteChannel
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.CoroutineContext

object c_2 {
    fun H(value: CharSequence?): io.ktor.http.cio.ConnectionOptions? = io.ktor.http.cio.ConnectionOptions.parse(value)

    fun V(headers: io.ktor.http.cio.HttpHeadersMap): Map<String, List<String>> = headers.toMap()

    suspend fun b0(request: HttpRequestData, output: ByteWriteChannel, overProxy: Boolean, closeChannel: Boolean) =
        writeHeaders(request, output, overProxy, closeChannel)

    suspend fun a0(request: HttpRequestData, output: ByteWriteChannel, callContext: CoroutineContext) =
        writeBody(request, output, callContext)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(capacity: Int, mask: Int, onUndeliveredElement: Any?): Channel<Any?> = Channel(capacity)
}
