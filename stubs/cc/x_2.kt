// Stands in for kotlinx.coroutines.CoroutineScope (R8 name cc.x_2).
package cc

typealias x_2 = kotlinx.coroutines.CoroutineScope
