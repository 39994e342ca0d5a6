// Stands in for androidx.compose.runtime.Updater.set and StateFlow.collectAsState under the name
// runtime.Updater (MediaPickerComponent); both hand on to f0.b_2.
package runtime

import androidx.compose.runtime.State
import f0.b_2
import f0.r_2
import kotlinx.coroutines.flow.StateFlow

object Updater {
    @JvmStatic
    fun set(setter: Function2<*, *, *>, composer: r_2, value: Any?) = b_2.v(setter, composer, value)

    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: r_2, changed: Int): State<T> = b_2.j(flow, composer, changed)
}
