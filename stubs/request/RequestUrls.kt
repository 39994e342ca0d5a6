// Shrunk name of ktor's HttpRequestBuilder.url(String).
package request

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url

object RequestUrls {
    fun url(builder: HttpRequestBuilder, urlString: String) = builder.url(urlString)
}
