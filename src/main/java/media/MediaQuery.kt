package media

import app.player.PlayerHost

/** The effect preview's query of the file the player opened (effect.FontLoader): its duration, by the id it was opened under. */
object MediaQuery {
    fun query(player: PlayerHost, target: Any?): Long = player.nativeLib.getFileDuration(target as String)
}
