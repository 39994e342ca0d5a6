package app.search

/** A search of the media picker as WatermarkPanel's text items show it and EditorActionLambda kind 6 applies it: its query and the files found. */
interface SearchResultItem {
    val query: String
    val results: List<Any?>
}
