package layout

import android.content.Context
import android.widget.FrameLayout

/** The preview's container (PlayerSurface's host): the player's SurfaceView is added to it. */
class WrapperFrameLayout(context: Context) : FrameLayout(context)
