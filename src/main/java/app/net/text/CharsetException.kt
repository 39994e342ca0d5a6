package app.net.text

import app.net.ContentTypeException

/**
 * Extends ContentTypeException, so handlers for that type also catch charset failures.
 */
public class CharsetException(message: String, cause: Throwable?) :
    ContentTypeException(message, cause)
