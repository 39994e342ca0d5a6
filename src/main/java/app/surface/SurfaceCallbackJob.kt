/*
 * Sets up the player for a PlayerSurface built by the context constructor. It creates the player
 * on the main thread while holding the NativeInterface lock, adds the views to the host, and
 * registers a SurfaceCallback on the holder; release frees the player under the same lock.
 */
package app.surface

import android.view.SurfaceView
import app.player.NativeInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SurfaceCallbackJob(val owner: PlayerSurface) {

    suspend fun run(): Boolean {
        // The player is created while the native interface is locked.
        (owner.scope as NativeInterface).lock()
        try {
            withContext(Dispatchers.Main) {
                SurfaceSetupJob(owner).createPlayer()
            }
        } finally {
            (owner.scope as NativeInterface).unlock()
        }

        withContext(Dispatchers.Main.immediate) {
            SurfaceSetupJob(owner).addSurface()
        }

        // An existing callback is reused, so repeated runs register the same object.
        if ((owner.surfaceCallback as SurfaceCallback?) == null) {
            owner.surfaceCallback = SurfaceCallback(owner)
        }
        (owner.surfaceView as SurfaceView).holder.addCallback(owner.surfaceCallback as SurfaceCallback)
        return true
    }

    suspend fun release() {
        (owner.scope as NativeInterface).lock()
        try {
            withContext(Dispatchers.Main) {
                SurfaceSetupJob(owner).release()
            }
        } finally {
            (owner.scope as NativeInterface).unlock()
        }
    }
}
