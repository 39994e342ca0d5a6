package search

/** A search field's state: the controller its clear action hands the emptied query (MultiCaseLambda kind 6). */
class SearchState(val controller: SearchController)

/** Takes a search field's query. */
fun interface SearchController {
    fun updateQuery(query: String)
}
