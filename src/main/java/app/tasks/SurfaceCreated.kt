package app.tasks

import android.view.SurfaceHolder
import app.player.NativeInterface
import app.surface.PlayerSurface
import kotlinx.coroutines.sync.withLock

/** Hands the new surface to the native player, under the lock the player is created with. */
suspend fun handleSurfaceCreated(owner: PlayerSurface, holder: SurfaceHolder) {
    val native = owner.scope as NativeInterface
    native.withLock { native.player.setSurface(holder.surface) }
}
