// Shrunk name of kotlinx.coroutines' Dispatchers: a is Dispatchers.IO.
package cc

object J_2 {
    @JvmField val a = kotlinx.coroutines.Dispatchers.IO
}
