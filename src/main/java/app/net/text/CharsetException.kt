package app.net.text

import io.ktor.serialization.ContentConvertException

/**
 * Extends ktor's ContentConvertException, so handlers for that type also catch charset failures.
 */
public class CharsetException(message: String, cause: Throwable?) :
    ContentConvertException(message, cause)
