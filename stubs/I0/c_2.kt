// Shrunk names of ktor CIO's request writers: b0 is writeHeaders, a0 writeBody.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package I0

import io.ktor.client.engine.cio.writeBody
import io.ktor.client.engine.cio.writeHeaders
import io.ktor.client.request.HttpRequestData
import io.ktor.utils.io.ByteWriteChannel
import kotlin.coroutines.CoroutineContext

object c_2 {
    suspend fun b0(request: HttpRequestData, output: ByteWriteChannel, overProxy: Boolean, closeChannel: Boolean) =
        writeHeaders(request, output, overProxy, closeChannel)

    suspend fun a0(request: HttpRequestData, output: ByteWriteChannel, callContext: CoroutineContext) =
        writeBody(request, output, callContext)
}
