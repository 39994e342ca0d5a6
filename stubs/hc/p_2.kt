@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for kotlinx.coroutines.internal.ScopeCoroutine under its shrunk name hc.p_2.
package hc

typealias p_2<T> = kotlinx.coroutines.internal.ScopeCoroutine<T>
