// Stands in for kotlin.coroutines.CoroutineContext under its shrunk name ya.h_2 (TextClassifierHelper's context).
package ya

typealias h_2 = kotlin.coroutines.CoroutineContext
