@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Stands in for androidx.datastore's AtomicInt (R8 name A.d_2; its delegate is s, in app/editor3/RenamedMembers.kt; ExportContinuation kind 8).
package A

typealias d_2 = androidx.datastore.core.AtomicInt
