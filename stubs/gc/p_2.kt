@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for kotlinx.coroutines' flow SafeCollector under its shrunk name gc.p_2 (its s is the
// collect context; in app/editor/MultiLambdaMembers.kt).
package gc

typealias p_2 = kotlinx.coroutines.flow.internal.SafeCollector<*>
