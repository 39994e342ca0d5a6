package binding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The holder LambdaDispatcher 4 hands to DisposeAction kind 7 (R8's T.c_2): [c] holds what is closed on dispose. */
class LifecycleBinding {
    @JvmField
    val c: MutableState<AutoCloseable?> = mutableStateOf(null)
}
