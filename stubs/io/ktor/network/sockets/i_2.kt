// Stands in for ktor's io.ktor.network.sockets.InetSocketAddress under its shrunk name i_2.
package io.ktor.network.sockets

typealias i_2 = InetSocketAddress
