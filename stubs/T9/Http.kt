// Shrunk names of ktor's HTTP classes: v_2 is HttpStatusCode, A_2 URLBuilder, n_2 HeadersBuilder,
// o_2 HeadersImpl over a header map.
package T9

import io.ktor.http.Headers
import io.ktor.http.HeadersImpl

typealias v_2 = io.ktor.http.HttpStatusCode
typealias A_2 = io.ktor.http.URLBuilder
typealias n_2 = io.ktor.http.HeadersBuilder

@Suppress("UNCHECKED_CAST")
fun o_2(values: Map<*, *>): Headers = HeadersImpl(values as Map<String, List<String>>)

// G_2 is Url (EditorActionLambda kind 17 is its encodedPath): R8's w is its urlString, z its
// protocol, whose r is the protocol's name.
typealias G_2 = io.ktor.http.Url
val io.ktor.http.Url.w: String get() = toString()
val io.ktor.http.Url.z: io.ktor.http.URLProtocol get() = protocol
val io.ktor.http.URLProtocol.r: String get() = name
