// Shrunk names of ktor's CIO response parser (U9.n_2.d = parseResponse) and Response (U9.v_2: r headers,
// u status, v statusText, t version; HttpHeadersMap's a = get), as ProcessingCoroutine's copy of readResponse reads them.
package U9

import io.ktor.http.cio.HttpHeadersMap
import io.ktor.http.cio.Response
import io.ktor.http.cio.parseResponse
import io.ktor.utils.io.ByteReadChannel

typealias v_2 = Response

object n_2 {
    suspend fun d(input: ByteReadChannel): Response? = parseResponse(input)
}

val Response.r: HttpHeadersMap get() = this.headers
val Response.u: Int get() = this.status
val Response.v: CharSequence get() = this.statusText
val Response.t: CharSequence get() = this.version
fun HttpHeadersMap.a(name: String): CharSequence? = get(name)
