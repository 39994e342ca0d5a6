// Shrunk name of a ktor CIO coroutine body; kind 12 reads the response (readResponse).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package B

import io.ktor.client.engine.cio.readResponse
import io.ktor.client.request.HttpRequestData
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class i_2(
    val input: ByteReadChannel,
    val originOutput: Any,
    val callContext: CoroutineContext,
    val requestTime: GMTDate,
    val request: HttpRequestData,
    completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Every instance reads the response whatever its kind; the scope argument and completion are
     * not used.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        readResponse(requestTime, request, input, originOutput as ByteWriteChannel, callContext)
}
