package playback

import app.player.PlayerHost

/** The native player's calls the effect preview makes (effect.ValueChangeHandler, FontLoader): its drawing size, the opening of a file under an id (a negative result fails) and its start. */
object PlayerCalls {
    fun open(player: PlayerHost, path: String, target: Any?, startTime: Long) = player.nativeLib.addVideoPath(path, target as String, startTime)
    fun start(player: PlayerHost) = player.nativeLib.preparePlayer()
    fun setSize(player: PlayerHost, width: Int, height: Int) = player.nativeLib.setScreenDimensions(width, height)
}
