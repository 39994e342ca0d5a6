// Shrunk names of ktor's byte channels: m_2 is ByteReadChannel, N_2 ByteWriteChannel (H_2 too, as
// the TLS session's closer names it: DispatchLambda, ExportContinuation kind 15).
package io.ktor.utils.io

typealias m_2 = ByteReadChannel
typealias N_2 = ByteWriteChannel
typealias H_2 = ByteWriteChannel
