// Stands in for kotlin-reflect's MemoizedFunctionToNotNull (R8 name Nb.e_2).
package Nb

typealias e_2 = kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull<Any?, Any?>
