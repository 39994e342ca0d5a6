package search

/** The search screen's query: its text field state and the query text. */
object SearchStore {
    val queryState = QueryState()
    var query: String = ""

    class QueryState {
        var selection: Any? = null
        var text: String = ""

        fun update(selection: Any?, text: String) {
            this.selection = selection
            this.text = text
        }
    }
}
