// Stands in for Essenty's LifecycleRegistryExtKt (R8 name a.a_2), over the M3.a_2 child's
// registry: p = create, T = resume, X = stop, s = destroy; R8 merged androidx.activity.compose's
// BackHandlerKt in as a(enabled, onBack, composer, changed) (BackHandler in compiled form, through
// BackHandlerCall) and foundation's awaitEachGesture as j (ProcessingCoroutine's tap detectors).
package a

import M3.a_2.Registry
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.stop

object a_2 {
    @JvmStatic
    fun p(registry: Registry) = registry.registry.create()

    @JvmStatic
    fun T(registry: Registry) = registry.registry.resume()

    @JvmStatic
    fun X(registry: Registry) = registry.registry.stop()

    @JvmStatic
    fun s(registry: Registry) = registry.registry.destroy()

    @JvmStatic
    fun a(enabled: Boolean, onBack: () -> Unit, composer: f0.r_2, changed: Int) = BackHandlerCall.a(enabled, onBack, composer, changed)

    /** material-icons' cached Filled.Refresh (its Refresh.kt's _refresh), merged in too (app/editor/ui/ComposeLambda kind 19). */
    @JvmField
    var a: androidx.compose.ui.graphics.vector.ImageVector? = null

    suspend fun j(scope: PointerInputScope, block: Any) {
        @Suppress("UNCHECKED_CAST")
        scope.awaitEachGesture(block as suspend AwaitPointerEventScope.() -> Unit)
    }
}
