// Shrunk name of ktor's RawWebSocket(input, output, masking = true, context), the upgrade body CIO's readResponse builds.
package sa

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.websocket.RawWebSocket
import io.ktor.websocket.WebSocketSession
import kotlin.coroutines.CoroutineContext

fun o_2(input: ByteReadChannel, output: ByteWriteChannel, callContext: CoroutineContext): WebSocketSession =
    RawWebSocket(input, output, masking = true, coroutineContext = callContext)
