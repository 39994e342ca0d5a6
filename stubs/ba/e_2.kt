@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for ktor-network-tls's TLSCipher (R8 name ba.e_2).
package ba

typealias e_2 = io.ktor.network.tls.cipher.TLSCipher
