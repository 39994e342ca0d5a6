// Shrunk name of the coroutine bodies R8 merged as I7.o_2. The first constructor is CIO readResponse's
// body reader (parseHttpBody into the writer's channel). The second (two LazyListStates, an owner of
// type I7.u_2, a scope and a MutableState, run on Dispatchers.Default by ProcessingCoroutine's
// runOnDefaultDispatcher, which nothing calls) is project code whose body no file tells: it keeps its
// arguments and does nothing.
package I7

import io.ktor.http.HttpProtocolVersion
import io.ktor.http.cio.ConnectionOptions
import io.ktor.http.cio.parseHttpBody
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope

typealias u_2 = Any

class o_2 private constructor(val args: List<Any?>, val kind: Int) : suspend (Any?) -> Unit {
    constructor(
        version: HttpProtocolVersion?,
        contentLength: Long,
        transferEncoding: CharSequence?,
        connection: ConnectionOptions?,
        input: ByteReadChannel,
        completion: Any?,
    ) : this(listOf(version, contentLength, transferEncoding, connection, input), 0)

    @Suppress("UNUSED_PARAMETER")
    constructor(
        first: androidx.compose.foundation.lazy.LazyListState,
        second: androidx.compose.foundation.lazy.LazyListState,
        owner: u_2,
        scope: kotlinx.coroutines.CoroutineScope,
        state: androidx.compose.runtime.MutableState<Any?>,
        completion: Any?,
    ) : this(listOf(first, second, owner, scope, state), 1)

    override suspend fun invoke(scope: Any?) {
        if (kind == 0) {
            parseHttpBody(
                args[0] as HttpProtocolVersion?, args[1] as Long, args[2] as CharSequence?,
                args[3] as ConnectionOptions?, args[4] as ByteReadChannel, (scope as WriterScope).channel
            )
        }
    }
}
