// Stands in for kotlinx.coroutines' Dispatchers under the name dispatch.DispatchHub (ColorPickerPanel's
// timeline scope): instance.main is Dispatchers.Main.
package dispatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object DispatchHub {
    val instance: DispatchHub get() = this

    val main: MainCoroutineDispatcher get() = Dispatchers.Main
}
