// Members of ktor's client under the names the merged client code (BillingOverrideFetcher) calls
// them by, each handing on to the real one.
package app.billing

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.Job

val HttpClient.context get() = coroutineContext

fun Job.onCompletion(handler: (Throwable?) -> Unit) = invokeOnCompletion(handler)

fun HttpRequestBuilder.setMethod(method: HttpMethod) {
    this.method = method
}

fun HttpRequestBuilder.setBodyType(type: TypeInfo?) {
    bodyType = type
}

fun HeadersBuilder.validateValue(value: String) = HttpHeaders.checkHeaderValue(value)

/** The values of one header, as a list whose changes reach the builder. */
fun HeadersBuilder.valuesFor(name: String): MutableList<String> = object : AbstractMutableList<String>() {
    private fun all() = getAll(name).orEmpty()
    override val size get() = all().size
    override fun get(index: Int) = all()[index]
    override fun add(index: Int, element: String) = setAll(all().toMutableList().apply { add(index, element) })
    override fun removeAt(index: Int) = all()[index].also { setAll(all().toMutableList().apply { removeAt(index) }) }
    override fun set(index: Int, element: String) = all()[index].also { setAll(all().toMutableList().apply { set(index, element) }) }
    private fun setAll(values: List<String>) {
        remove(name)
        appendAll(name, values)
    }
}

fun HttpResponse.status() = status

fun HttpResponse.call() = call
