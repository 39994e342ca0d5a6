// Stands in for kotlin-reflect's storage under R8's names: Nb.e_2 MemoizedFunctionToNotNull, Nb.l_2
// StorageManager (b = createMemoizedFunction).
package Nb

import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

typealias e_2<K, V> = MemoizedFunctionToNotNull<K, V>

typealias l_2 = StorageManager

/** createMemoizedFunction(compute) */
@Suppress("UNCHECKED_CAST")
fun StorageManager.b(compute: Function1<*, *>): MemoizedFunctionToNotNull<Any?, Any?> =
    createMemoizedFunction(compute as (Any?) -> Any?)
