package app.search

/**
 * One result of the media picker's search (WatermarkPanel's result list; EditorActionLambda kind 6
 * shows its files under the query as the folder title).
 */
class SearchResultItem(val query: String, val results: List<media.MediaModel>)
