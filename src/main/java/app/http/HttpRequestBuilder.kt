/*
 * Collects the parts of an outgoing request in mutable form: URL, method, headers, body, execution
 * handle and attributes. takeFrom copies another builder's parts into this one.
 */
package app.http

import app.callbacks.TaggedWrapper
import async.CompletableTaskHandle
import async.CoroutineScopes
import attrs.Attributes
import attrs.putAll
import payload.EmptyBody
import support.appendAll
import types.TextDecoder
import web.HeadersBuilder
import web.JsonMediaType
import web.UrlBuilder

internal class HttpRequestBuilder {
    val urlBuilder: web.UrlBuilder = web.UrlBuilder()

    var method: web.JsonMediaType = web.JsonMediaType.DEFAULT

    val headers: web.HeadersBuilder = web.HeadersBuilder(0)

    var body: Any = payload.EmptyBody.INSTANCE

    var executionContext: async.CompletableTaskHandle = async.CoroutineScopes.createHandle()

    val attributes: attrs.Attributes = attrs.Attributes()

    /**
     * A null type removes the key instead of storing null, so later reads find it absent.
     */
    fun setBodyType(bodyType: types.TextDecoder?) {
        if (bodyType != null) {
            attributes.put(BodyTypeKeys.bodyTypeKey, bodyType)
        } else {
            attributes.map.remove(BodyTypeKeys.bodyTypeKey)
        }
    }

    /**
     * Update this builder with the properties set in [builder].
     */
    fun takeFrom(builder: app.http.HttpRequestBuilder) {
        executionContext = builder.executionContext
        method = builder.method
        body = builder.body
        // Reads the source's body type through the same key, so a source without one clears any
        // type set here.
        builder.attributes.run {
            setBodyType(get(BodyTypeKeys.bodyTypeKey))
        }

        val source = builder.urlBuilder
        val target = urlBuilder
        target.protocol = source.protocol
        target.host = source.host
        target.port = source.port
        target.encodedPathSegments = source.encodedPathSegments
        target.encodedUser = source.encodedUser
        target.encodedPassword = source.encodedPassword
        // Query parameters go into a new container, so later edits to this URL's parameters leave
        // the source's container untouched.
        val encodedParameters = web.HeadersBuilder(1)
        encodedParameters.appendAll(source.encodedParameters)
        target.encodedParameters = encodedParameters
        // Wraps that same new container, so parameters and encodedParameters refer to one set of
        // values.
        target.parameters = app.callbacks.TaggedWrapper(encodedParameters, 23)
        target.encodedFragment = source.encodedFragment
        target.trailingQuery = source.trailingQuery
        target.encodedPathSegments = target.encodedPathSegments

        // Headers and attributes are added to what this builder already holds. Method, body and
        // URL parts are overwritten instead.
        headers.appendAll(builder.headers)
        attributes.putAll(builder.attributes)
    }
}
