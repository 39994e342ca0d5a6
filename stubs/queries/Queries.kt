// Stand in for unidentified library types under the R8 names in package queries (app/render/TaskDispatcher kinds 2 and 3):
// a provider whose query is narrowed by a selector, and a request state whose entries are notified and whose scope its owner
// dispatches while it holds a key.
package queries

interface QueryProvider {
    fun query(): Query
}

fun interface Query {
    fun where(selector: Selector): Any?
}

enum class Selector { DEFAULT }

interface RequestState {
    val key: Any?
    val entries: List<*>
    val scope: Scope?
}

interface Scope {
    val owner: ScopeOwner?
}

fun interface ScopeOwner {
    fun dispatch(scope: Scope, value: Any?): Any?
}
