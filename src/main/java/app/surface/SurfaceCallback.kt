/*
 * Handles the SurfaceView holder's events for the owner. Size changes and destruction are logged,
 * a size change also ties the buffer to the layout, and creation hands off to
 * handleSurfaceCreated.
 */
package app.surface

import android.util.Log
import android.view.SurfaceHolder
import app.tasks.handleSurfaceCreated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SurfaceCallback(val owner: PlayerSurface) : SurfaceHolder.Callback {

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val surface = holder.surface
        Log.d(
            "IPlayer",
            "setSurfaceCallback: surfaceChanged $surface Format $format Width $width Height $height"
        )
        // Lets the buffer follow the view's layout size.
        holder.setSizeFromLayout()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // A fresh Default-dispatcher scope lets the callback return at once instead of waiting for
        // handleSurfaceCreated.
        CoroutineScope(Dispatchers.Default).launch {
            handleSurfaceCreated(owner, holder)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Log.d("IPlayer", "setSurfaceCallback: surfaceDestroyed ${holder.surface}")
    }
}
