/*
 * Performs single steps on a PlayerSurface built by the context constructor: creating and
 * releasing the player through its NativeInterface, and attaching or detaching its SurfaceView in
 * the host layout.
 */
package app.surface

import android.view.SurfaceView
import android.view.ViewGroup
import app.logging.logJoined
import app.playback.releasePlayer
import app.player.NativeInterface
import data.AppDefaults
import layout.WrapperFrameLayout

class SurfaceSetupJob(val owner: PlayerSurface) {

    fun createPlayer(): Boolean {
        val native = owner.scope as NativeInterface
        // Works only while the caller holds the NativeInterface lock, as SurfaceCallbackJob does;
        // otherwise it logs and returns false.
        return if (native.isLocked) {
            native.player.createPlayer()
        } else {
            logJoined(
                "Function: ",
                com.google.android.gms.ads.internal.client.a_2.x()[1].methodName,
                " executed without thread safety",
                "NativeInterface"
            )
            false
        }
    }

    /**
     * The overlay leaves any former parent first, since a view can have only one, and comes after
     * the SurfaceView in the host's child order.
     */
    fun addSurface() {
        (owner.host as WrapperFrameLayout).addView(owner.surfaceView as SurfaceView)
        // The overlays' view (texts, stickers) over the player's frame.
        AppDefaults.overlayView?.let { (it.parent as ViewGroup?)?.removeView(it); (owner.host as WrapperFrameLayout).addView(it) }
    }

    /**
     * The overlay stays in the host.
     */
    fun removeSurface() {
        val container: ViewGroup = owner.host as WrapperFrameLayout
        val view = owner.surfaceView as SurfaceView
        container.removeView(view)
        view.holder.removeCallback(owner.surfaceCallback as SurfaceCallback?)
    }

    fun release() {
        releasePlayer(owner.scope as NativeInterface)
    }
}
