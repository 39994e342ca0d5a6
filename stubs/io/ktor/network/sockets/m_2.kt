// Stands in for ktor-network's SocketBase under its shrunk name m_2, with its private checkChannels as H (LambdaDispatcher kind 27, a channel's completion handler).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package io.ktor.network.sockets

typealias m_2 = SocketBase

fun SocketBase.H() {
    SocketBase::class.java.getDeclaredMethod("checkChannels").apply { isAccessible = true }.invoke(this)
}
