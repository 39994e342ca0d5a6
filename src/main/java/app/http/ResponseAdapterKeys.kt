/*
 * Holds the attribute key for a response adapter of type EditorViewModel2, built the same way as
 * the body-type key. Also adds an extension that parses a URL string into a builder's urlBuilder.
 */
package app.http

import attrs.AttributeKey
import types.TextDecoder
import web.UrlParser
import kotlin.reflect.typeOf

internal object ResponseAdapterKeys {
    val responseAdapterKey =
        attrs.AttributeKey<app.http.EditorViewModel2>(
            "ResponseAdapterAttributeKey",
            types.TextDecoder(
                app.http.EditorViewModel2::class,
                try {
                    typeOf<app.http.EditorViewModel2>()
                } catch (e: Throwable) {
                    null
                }
            )
        )

    @JvmStatic
    fun HttpRequestBuilder.setUrlString(urlString: String) {
        web.UrlParser.parseInto(urlBuilder, urlString)
    }
}
