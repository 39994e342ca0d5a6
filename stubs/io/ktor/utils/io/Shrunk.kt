// Shrunk names of ktor's byte channels: m_2 is ByteReadChannel, N_2 ByteWriteChannel.
package io.ktor.utils.io

typealias m_2 = ByteReadChannel
typealias N_2 = ByteWriteChannel
