@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for the runtime's RememberEventDispatcher (its RememberManager) under its shrunk name Y.k
// (h its releasing set, f its leaving list and f(holder) forgetting; in app/editor/MultiLambdaMembers.kt).
package Y

typealias k = androidx.compose.runtime.internal.RememberEventDispatcher
