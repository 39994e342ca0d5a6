@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Stands in for androidx.datastore's DataStoreImpl (R8 name X1.A_2; its handleUpdate is c, in app/editor3/RenamedMembers.kt; ExportContinuation kind 7).
package X1

typealias A_2 = androidx.datastore.core.DataStoreImpl<*>
