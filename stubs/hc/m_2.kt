// Stands in for kotlinx.coroutines' MainDispatcherLoader (R8 name hc.m_2): a is its dispatcher, Dispatchers.Main.
package hc

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object m_2 {
    @JvmField
    val a: MainCoroutineDispatcher = Dispatchers.Main
}
