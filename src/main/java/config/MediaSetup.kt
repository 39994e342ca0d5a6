package config

import app.player.PlayerHost

/** The effect preview's player set-up after its load (effect.FontLoader): the project lasts as long as the opened file. */
object MediaSetup {
    fun configure(player: PlayerHost, duration: Long) = player.nativeLib.setProjectDuration(duration)
}
