// Members of ktor's client classes under the shrunk names that the code R8 merged into this
// package (io.ktor.client.engine.cio.k and l_2) calls them by, each handing on to the real member;
// m_2 is the CIO Endpoint, whose idle-timeout state is private in ktor (read by reflection), and
// r_2 the coroutine body that writes a request (writeRequest).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.ktor.client.engine.cio

import crash.CrashReporter
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import io.ktor.util.StringValues
import io.ktor.util.StringValuesBuilderImpl
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.CoroutineContext

internal typealias m_2 = Endpoint

private fun Endpoint.field(name: String): Any? =
    Endpoint::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

internal val Endpoint.lastActivity: Long get() = field("lastActivity") as Long
internal val Endpoint.z: Long get() = field("maxEndpointIdleTime") as Long
internal val Endpoint.y: SendChannel<*> get() = field("deliveryPoint") as SendChannel<*>
@Suppress("UNCHECKED_CAST")
internal val Endpoint.x: () -> Unit get() = field("onDone") as () -> Unit

fun SendChannel<*>.d(cause: Throwable?) = close(cause)

val HttpRequestData.a get() = url
val HttpRequestData.b get() = method
val HttpRequestData.c get() = headers
val HttpRequestData.d get() = body
val HttpRequestData.f get() = attributes

val HttpResponseData.a get() = statusCode

val HttpStatusCode.Companion.C get() = ExpectationFailed
val HttpStatusCode.Companion.t get() = Continue

suspend fun ByteReadChannel.c(min: Int) = awaitContent(min)

suspend fun ByteWriteChannel.d() = flushAndClose()

fun URLBuilder.b() = build()

/** The builder's own value map (protected in ktor). */
val StringValuesBuilderImpl.r: MutableMap<String, MutableList<String>>
    @Suppress("UNCHECKED_CAST")
    get() = StringValuesBuilderImpl::class.java.getDeclaredMethod("getValues").apply { isAccessible = true }.invoke(this) as MutableMap<String, MutableList<String>>

fun StringValuesBuilderImpl.u0(values: StringValues) = appendAll(values)

fun <T : Any> Attributes.d(key: AttributeKey<T>): T? = getOrNull(key)

fun <T : Any> Attributes.e(key: AttributeKey<T>, value: T) = put(key, value)

/** The attributes' own map (protected in ktor). */
fun Attributes.c(): Any? = javaClass.getMethod("getMap").invoke(this)

fun CrashReporter.track(values: Map<String, Any>, tags: List<String>) = logEvent(values, tags)

class r_2(
    val request: HttpRequestData,
    val output: ByteWriteChannel,
    val overProxy: Boolean,
    val closeChannel: Boolean,
    val callContext: CoroutineContext,
    completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        writeRequest(request, output, callContext, overProxy, closeChannel)
}
