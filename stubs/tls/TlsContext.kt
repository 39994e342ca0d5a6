// Stands in for io.ktor.network.tls.TLSConfigBuilder under the name tls.TlsContext.
package tls

typealias TlsContext = io.ktor.network.tls.TLSConfigBuilder
