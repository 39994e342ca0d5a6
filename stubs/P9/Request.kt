// Shrunk names of ktor's client request and response data: d_2 is HttpRequestData, g_2
// HttpResponseData, h_2.a the request's body type attribute key, e_2.a the response adapter's.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package P9

typealias d_2 = io.ktor.client.request.HttpRequestData
typealias g_2 = io.ktor.client.request.HttpResponseData

object h_2 {
    val a = io.ktor.client.request.BodyTypeAttributeKey
}

object e_2 {
    val a = io.ktor.client.request.ResponseAdapterAttributeKey
}
