@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Stands in for androidx.datastore's InitializerApi (R8 name X1.i_2): the api a data migration runs on (ExportContinuation kind 5).
package X1

typealias i_2 = androidx.datastore.core.InitializerApi<Any?>
