/*
 * Suspending loader for the editor's player, dispatched by kind. Kind 0 runs the kind-1 work on
 * the IO dispatcher, then launches PostLoadTask on a main scope. Kind 1 prepares the surface,
 * opens the media path under the PlayerHost lock, and publishes READY or FAILED. Other kinds
 * release the surface and continue on the Main dispatcher.
 */
package effect

import app.export.TaskCoroutine
import config.MediaSetup
import engine.PlayerHost
import handlers.SurfaceCallbackTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.ViewModelListener
import media.MediaQuery
import model.LoadStatus
import playback.PlayerCalls
import surface.SurfaceTask
import tasks.PostLoadTask

public class FontLoader(
  val viewModel: EditorViewModel2,
  val kind: Int,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    when (kind) {
      0 -> {
        withContext(Dispatchers.IO, FontLoader(viewModel, 1))
        MainScope().launch(block = PostLoadTask(viewModel, null, 8))
      }
      1 -> {
        val statusState = viewModel.status
        val surface = viewModel.surface
        withContext(Dispatchers.IO, SurfaceTask(surface, null, 0))
        val listener = ViewModelListener(viewModel, 13)
        withContext(Dispatchers.IO, SurfaceCallbackTask(surface, listener, null, 19))
        val path = viewModel.path
        val target = surface.target
        val player = surface.host
        // The lock is held across open, start and configure, and it is released in finally, so an
        // exception from any of them does not leave it held; start and configure run only when
        // open succeeded.
        PlayerHost.lock()
        val result = try {
          val opened = PlayerCalls.open(player, path, target, 0L)
          if (opened >= 0) {
            PlayerCalls.start(player)
            MediaSetup.configure(player, MediaQuery.query(player, target))
          }
          opened
        } finally {
          PlayerHost.unlock()
        }

        // A negative open result means failure, while zero or more counts as success: 0 gives
        // READY and -1 gives FAILED.
        if (result >= 0) {
          statusState.value = LoadStatus.READY
        } else {
          statusState.value = LoadStatus.FAILED
        }

        viewModel.onStatusChanged(statusState.value)
      }
      else -> {
        viewModel.surface.release()
        withContext(Dispatchers.Main, TaskCoroutine(viewModel, null, 28) as suspend CoroutineScope.() -> Unit)
      }
    }
  }
}
