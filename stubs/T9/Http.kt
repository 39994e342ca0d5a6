// Shrunk names of ktor's HTTP classes: v_2 is HttpStatusCode, A_2 URLBuilder, n_2 HeadersBuilder,
// o_2 HeadersImpl over a header map; s_2 HttpMethod (d Head), HttpStatusCode's u/z/v SwitchingProtocols/NotModified/NoContent.
package T9

import io.ktor.http.Headers
import io.ktor.http.HeadersImpl

typealias v_2 = io.ktor.http.HttpStatusCode
typealias A_2 = io.ktor.http.URLBuilder
typealias n_2 = io.ktor.http.HeadersBuilder

@Suppress("UNCHECKED_CAST")
fun o_2(values: Map<*, *>): Headers = HeadersImpl(values as Map<String, List<String>>)

@Suppress("UNUSED_PARAMETER")
fun o_2(values: Map<*, *>, mask: Int): Headers = o_2(values)

typealias s_2 = io.ktor.http.HttpMethod
val io.ktor.http.HttpMethod.Companion.d get() = Head
val io.ktor.http.HttpStatusCode.Companion.u get() = SwitchingProtocols
val io.ktor.http.HttpStatusCode.Companion.z get() = NotModified
val io.ktor.http.HttpStatusCode.Companion.v get() = NoContent

// G_2 is Url (EditorActionLambda kind 17 is its encodedPath): R8's w is its urlString, z its
// protocol, whose r is the protocol's name.
typealias G_2 = io.ktor.http.Url
val io.ktor.http.Url.w: String get() = toString()
val io.ktor.http.Url.z: io.ktor.http.URLProtocol get() = protocol
val io.ktor.http.URLProtocol.r: String get() = name
