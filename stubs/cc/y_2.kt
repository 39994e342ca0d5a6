// Stands in for kotlinx.coroutines.CoroutineStart (R8 name cc.y_2).
package cc

typealias y_2 = kotlinx.coroutines.CoroutineStart
