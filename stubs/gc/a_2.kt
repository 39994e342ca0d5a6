@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for kotlinx.coroutines' AbortFlowException (R8 name gc.a_2; internal to the library): what ends a
// collection early (ActionCollector's takeWhile branch), made for its owner.
package gc

fun a_2(owner: Any): Throwable = kotlinx.coroutines.flow.internal.AbortFlowException(owner)
