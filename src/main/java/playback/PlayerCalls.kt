package playback

import app.player.PlayerHost

/** The native player's calls the effect preview makes (effect.ValueChangeHandler): its drawing size. */
object PlayerCalls {
    fun setSize(player: PlayerHost, width: Int, height: Int) = player.nativeLib.setScreenDimensions(width, height)
}
