// Shrunk name of the coroutine body R8 merged as I7.o_2; the constructor written is CIO readResponse's body
// reader (parseHttpBody into the writer's channel).
package I7

import io.ktor.http.HttpProtocolVersion
import io.ktor.http.cio.ConnectionOptions
import io.ktor.http.cio.parseHttpBody
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope

class o_2(
    val version: HttpProtocolVersion?,
    val contentLength: Long,
    val transferEncoding: CharSequence?,
    val connection: ConnectionOptions?,
    val input: ByteReadChannel,
    completion: Any?,
) : suspend (WriterScope) -> Unit {
    override suspend fun invoke(scope: WriterScope) =
        parseHttpBody(version, contentLength, transferEncoding, connection, input, scope.channel)
}
