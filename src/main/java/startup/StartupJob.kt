package startup

import com.draranor.video_editor.activity.MainActivity
import editor.EditorController
import kotlinx.coroutines.CoroutineScope

/**
 * The activity's start job on its lifecycle scope (DispatchLambda kind 2 launches it on the IO
 * dispatcher with the flag it is called with): when [enabled], runs [controller] there.
 */
class StartupJob(val enabled: Boolean, val activity: MainActivity, val controller: EditorController, val continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled) controller.invoke(scope)
    }
}
