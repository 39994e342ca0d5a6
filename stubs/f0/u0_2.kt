@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for androidx.compose.runtime.Recomposer under its shrunk name f0.u0_2, as ProcessingCoroutine's
// copy of its recompositionRunner reads it: b stateLock, c runnerJob, d closeCause, t _state, w()
// deriveStateLocked(), x recomposerInfo, z() knownCompositions(), the companion's y _runningRecomposers
// and b removeRunning (all private in Recomposer, reached by reflection); t0_2 the runner's block, V_2 MonotonicFrameClock,
// r0_2 Recomposer.State.
package f0

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

typealias u0_2 = Recomposer
typealias t0_2 = suspend CoroutineScope.(MonotonicFrameClock) -> Unit
typealias V_2 = MonotonicFrameClock
typealias r0_2 = Recomposer.State

private fun recomposerField(name: String) = Recomposer::class.java.getDeclaredField(name).apply { isAccessible = true }
private fun recomposerMethod(name: String) = Recomposer::class.java.getDeclaredMethod(name).apply { isAccessible = true }

val Recomposer.b: Any get() = recomposerField("stateLock").get(this)!!
var Recomposer.c: Job?
    get() = recomposerField("runnerJob").get(this) as Job?
    set(value) = recomposerField("runnerJob").set(this, value)
val Recomposer.d: Throwable? get() = recomposerField("closeCause").get(this) as Throwable?
val Recomposer.t: MutableStateFlow<*> get() = recomposerField("_state").get(this) as MutableStateFlow<*>
fun Recomposer.w(): Any? = recomposerMethod("deriveStateLocked").invoke(this)
val Recomposer.x: Any get() = recomposerField("recomposerInfo").get(this)!!
@Suppress("UNCHECKED_CAST")
fun Recomposer.z(): List<ControlledComposition> = recomposerMethod("knownCompositions").invoke(this) as List<ControlledComposition>
@Suppress("UNCHECKED_CAST")
val Recomposer.Companion.y: MutableStateFlow<Any?> get() = recomposerField("_runningRecomposers").get(null) as MutableStateFlow<Any?>
fun Recomposer.Companion.b(info: Any) {
    Recomposer.Companion::class.java.getDeclaredMethod("removeRunning", info.javaClass).apply { isAccessible = true }.invoke(this, info)
}
