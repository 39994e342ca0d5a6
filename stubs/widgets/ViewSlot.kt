// Stands in for an unidentified library class (R8 name widgets.ViewSlot) that app/render/TaskDispatcher kind 1 releases:
// its arena cleared, then unregistered, released and detached (nodes.SnapshotUtil hands each on to it).
package widgets

interface ViewSlot {
    var arena: Any?

    fun unregister()

    fun release()

    fun detach()
}
