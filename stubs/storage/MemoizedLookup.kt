// Stands in for kotlin-reflect's MemoizedFunctionToNotNull under the name storage.MemoizedLookup,
// which the compiled-form code uses without type arguments.
package storage

typealias MemoizedLookup = kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull<Any?, Any?>
