@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Stands in for androidx.datastore's Message.Update (R8 name X1.N_2): a queued write (ExportContinuation kind 7).
package X1

typealias N_2 = androidx.datastore.core.Message.Update<*>
