// Stands in for the movable-content swap state of androidx.compose.runtime.ComposerImpl (internal there), as
// MultiCaseLambda kind 7 reads and restores it: the change-list writer, the parent scope, saved offsets, pending scopes.
package runtime

import changes.ChangeList

class ComposerState(val changeWriter: Writer) {
    var parentScope: ScopeNode? = null
    var savedOffsets: Any? = null
    var pendingScopes: Any? = null

    class Writer(var changeList: ChangeList?, var startPending: Boolean)
}

/** The scope the swap puts in as parent (ComposerImpl's parent context there). */
class ScopeNode

/** The scope's data the swap's callers hand in beside it. */
class ScopeData
