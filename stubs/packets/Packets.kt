// Stands in for ktor-io's packet builder helpers (remaining, writeFully, writePacket, writeText) under the names
// LambdaDispatcher imports; the builder is ktor's BytePacketBuilder (kotlinx.io Sink), and each hands on to it.
package packets

import io.ktor.utils.io.core.build
import io.ktor.utils.io.core.size
import kotlinx.io.Sink
import kotlinx.io.writeString

/** bytes written so far */
val Sink.remaining: Long get() = size.toLong()

fun Sink.writeFully(src: ByteArray, offset: Int, length: Int) = write(src, offset, offset + length)

fun Sink.writePacket(packet: Sink) = transferFrom(packet.build())

fun Sink.writeText(text: String) = writeString(text)
