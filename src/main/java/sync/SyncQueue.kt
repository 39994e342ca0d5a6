package sync

import app.flows.TextFlows

/** The shared list flow (TextFlows.listFlow) under the name ExportContinuation kind 28 submits the effect picker's list by, as runPageBatchJob emits a page list. */
object SyncQueue {
    suspend fun submitAll(items: ArrayList<*>) {
        TextFlows.listFlow.emit(items)
    }
}
