// Shrunk names of ktor's byte channels: m_2 is ByteReadChannel, N_2 ByteWriteChannel (H_2 too, as
// the TLS session's closer names it: DispatchLambda, ExportContinuation kind 15); t_2 ByteReadChannel,
// S_2 ClosedReadChannelException, K_2.E writer (a its channel), s_2.b ByteReadChannel.Empty, as
// ProcessingCoroutine's copy of CIO's readResponse names them.
package io.ktor.utils.io

typealias m_2 = ByteReadChannel
typealias N_2 = ByteWriteChannel
typealias H_2 = ByteWriteChannel
typealias t_2 = ByteReadChannel
typealias S_2 = ClosedReadChannelException

object K_2 {
    @Suppress("UNUSED_PARAMETER")
    fun E(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: suspend (WriterScope) -> Unit, mask: Int): WriterJob =
        scope.writer(context ?: kotlin.coroutines.EmptyCoroutineContext, false) { block(this) }
}

val WriterJob.a: ByteReadChannel get() = this.channel

object s_2 {
    val b: ByteReadChannel get() = ByteReadChannel.Empty
}
