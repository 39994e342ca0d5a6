// Stands in for Compose UI's AndroidCompositionLocals_androidKt, a file facade that Kotlin cannot
// name: b is LocalContext, as MediaHelper's picker launchers read it.
package androidlocals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext
import android.content.Context

object AndroidCompositionLocals_androidKt {
    @JvmField
    val b: ProvidableCompositionLocal<Context> = LocalContext
}
