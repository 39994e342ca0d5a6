package app.media.constants

/**
 * What a picker row's MIME type must contain to be shown (ContentLambdaDispatcher kind 5). No caller
 * tells the kind, so every MIME type (type/subtype) matches; a file without one is left out.
 */
object MediaFilters {
    const val KEYWORD = "/"
}
