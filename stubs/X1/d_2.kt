@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Stands in for androidx.datastore's Data state (R8 name X1.d_2; its value is b, in app/editor3/RenamedMembers.kt; ExportContinuation kind 6).
package X1

typealias d_2 = androidx.datastore.core.Data<*>
