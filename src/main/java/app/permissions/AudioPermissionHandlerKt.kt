package app.permissions

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import f0.compose
import f0.r_2
import permission.AudioPermissionHandler

/** The audio permission's composables (ComposeContentLambda 14 recomposes observePermission). */
object AudioPermissionHandlerKt {
    /** While composed, re-reads the permission's status each time owner resumes (back from the system dialog or settings). */
    @JvmStatic
    fun observePermission(handler: AudioPermissionHandler, owner: LifecycleOwner, composer: r_2, changed: Int) = composer.compose(changed) {
        DisposableEffect(handler, owner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) handler.statusFlow.value = handler.checkPermissionStatus()
            }
            owner.lifecycle.addObserver(observer)
            onDispose { owner.lifecycle.removeObserver(observer) }
        }
    }

    /** The microphone's permission where the editor page has its [activity]: its launcher registered (the answer read back), its status observed. */
    @Composable
    fun rememberAudioPermission(activity: ComponentActivity): AudioPermissionHandler {
        val handler = remember(activity) { AudioPermissionHandler(activity, activity) }
        handler.launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { handler.statusFlow.value = handler.checkPermissionStatus() }
        observePermission(handler, activity, r_2.of(currentComposer), 0)
        return handler
    }
}
