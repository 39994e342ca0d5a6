// Stands in for okhttp3.Request.Builder under the name requests.RequestBuilder (BackgroundPanel's merged okhttp
// Request kind 20, toBuilder): the url, method, headers and tags it copies, held as okhttp's builder holds them.
package requests

import okhttp3.Headers
import okhttp3.HttpUrl

class RequestBuilder(@Suppress("UNUSED_PARAMETER") unused: Boolean) {
    var url: HttpUrl? = null
    var method: String = "GET"
    var headers: Headers.Builder = Headers.Builder()
    var tags: MutableMap<Any?, Any?> = LinkedHashMap()
}
