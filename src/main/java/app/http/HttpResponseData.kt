/*
 * Holds a received response's status, request time, headers, protocol version, body and call
 * context. responseTime is set once at construction by fromTimestamp with a null argument.
 */
package app.http

import calls.CallContext
import time.DateUtils
import time.GMTDate
import web.Headers
import web.HttpProtocolVersion
import web.HttpStatusCode

internal class HttpResponseData(
    val status: web.HttpStatusCode,
    val requestTime: time.GMTDate,
    val headers: web.Headers,
    val version: web.HttpProtocolVersion,
    val body: Any,
    val callContext: calls.CallContext
) {
    val responseTime: time.GMTDate = time.DateUtils.fromTimestamp(null)

    override fun toString(): String {
        return "HttpResponseData=(statusCode=$status)"
    }
}
