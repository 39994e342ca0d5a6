// Stands in for kotlin.coroutines.CoroutineContext under its shrunk name ya.h_2.
package ya

typealias h_2 = kotlin.coroutines.CoroutineContext
