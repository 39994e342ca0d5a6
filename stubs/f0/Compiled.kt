// Not a library class: how the compiled-form composables (which take the f0.r_2 adapter and the
// changed flags) call a source-form composable of the project: the content runs as a composable
// lambda under the real Composer that f0.r_2 wraps.
package f0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun r_2.compose(changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
