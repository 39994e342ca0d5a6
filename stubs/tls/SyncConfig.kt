@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for ktor-network-tls's client handshake (internal to ktor) under the name LambdaDispatcher kind 15 uses.
package tls

typealias SyncConfig = io.ktor.network.tls.TLSClientHandshake
