/*
 * Both copyFrom overloads hand the given channel's r value to the owner connection's pumpChannel
 * and return its result.
 */
package tls

import io.ktor.utils.io.Z
import io.ktor.utils.io.c0_2

/**
 * Wrapper class providing copyFrom functions
 */
class ChannelCopier(private val owner: TlsConnection) {
    suspend fun copyFrom(channel: c0_2) = owner.pumpChannel(channel.r)

    suspend fun copyFrom(channel: Z) = owner.pumpChannel(channel.r)
}
