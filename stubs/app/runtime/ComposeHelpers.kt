// Stands in for androidx.compose.runtime.Updater.set and StateFlow.collectAsState under the name
// app.runtime.ComposeHelpers, and Composer.Empty under app.runtime.ComposerDefaults (MediaPickerScreen).
package app.runtime

import androidx.compose.runtime.State
import f0.r_2
import kotlinx.coroutines.flow.StateFlow

object ComposeHelpers {
    @JvmStatic
    fun updateNode(setter: Function2<*, *, *>, composer: r_2, value: Any?) = runtime.Updater.set(setter, composer, value)

    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: r_2, changed: Int): State<T> = runtime.Updater.collectAsState(flow, composer, changed)
}

object ComposerDefaults {
    @JvmField
    val empty: Any = runtime.Composers.empty
}
