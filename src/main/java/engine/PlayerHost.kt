package engine

/** The native player's lock, as the effect preview (effect.ValueChangeHandler) takes it: app.player.PlayerHost's. */
object PlayerHost {
    fun lock() = app.player.PlayerHost.acquire()
    fun unlock() = app.player.PlayerHost.release()
}
