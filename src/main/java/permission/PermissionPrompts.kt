package permission

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import f0.compose

/**
 * The media picker's permission screen's two effects (MediaPickerComponent, where the first commit
 * casts their host to R8's androidx.lifecycle.H_2, a name this build gives kotlin-reflect's TypeTable):
 * e0 watches the app's return to the front, g0 asks for the permission.
 */
class PermissionPrompts {
    /** While shown: each time the screen's lifecycle resumes (back from the system settings), [onAppResume] runs. */
    @Suppress("UNUSED_PARAMETER")
    fun e0(handler: PermissionHandler, types: ArrayList<*>, onAppResume: () -> Unit, composer: f0.r_2, changed: Int) = composer.compose(0) {
        val owner = LocalLifecycleOwner.current
        DisposableEffect(owner) {
            val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) onAppResume() }
            owner.lifecycle.addObserver(observer)
            onDispose { owner.lifecycle.removeObserver(observer) }
        }
    }

    /** Once shown: the handler asks for the permission. */
    @Suppress("UNUSED_PARAMETER")
    fun g0(types: ArrayList<*>, handler: PermissionHandler, composer: f0.r_2, changed: Int) = composer.compose(0) {
        LaunchedEffect(handler) { handler.requestPermission() }
    }
}
