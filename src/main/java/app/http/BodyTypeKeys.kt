/*
 * Holds the attribute key for a request's body type; if typeOf throws, the key keeps only the
 * class, with a null type.
 */
package app.http

import attrs.AttributeKey
import types.TextDecoder
import kotlin.reflect.typeOf

internal object BodyTypeKeys {
    val bodyTypeKey = attrs.AttributeKey<types.TextDecoder>(
        "BodyTypeAttributeKey",
        types.TextDecoder(
            types.TextDecoder::class,
            try {
                typeOf<types.TextDecoder>()
            } catch (e: Throwable) {
                null
            }
        )
    )
}
