package actions

/**
 * A screen action's state: the action to run, the state it changes and its listener. The search
 * query applied last is kept here (DispatchCallable kind 19 clears it).
 */
interface ActionState {
    val action: Any?
    val state: Any?
    val listener: Any?

    companion object {
        var appliedQuery: String = ""

        fun applyQuery(query: String) {
            appliedQuery = query
        }
    }
}
