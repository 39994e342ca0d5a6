package effect

import app.player.PlayerHost
import app.state.ObservableValue

/**
 * The effect preview's player state (TimerAction's playback commands, ValueChangeHandler's seek
 * slider and size, EffectCoroutine's end of playback): declared nowhere, so written plainly from
 * them, on the app's native preview player ([PlayerHost]): times in ms, a seek moves the player
 * and the current time, start/stop play and pause it.
 */
class EditorViewModel2 {
    @JvmField val currentTime = ObservableValue(0L)
    @JvmField val totalTime = ObservableValue(0L)
    /** The step of the back and forward buttons. */
    @JvmField val timeOffset = 5000L
    val duration: ObservableValue<Long> get() = totalTime
    val position: ObservableValue<Long> get() = currentTime
    /** The seek slider's range: 0 to sliderMax. */
    val sliderMax = 100f
    /** The surface the player draws on, sized by the preview's layout. */
    val surface = Surface()

    class Surface {
        var width = 0
        var height = 0
        val host: PlayerHost get() = PlayerHost.host
        /** The id the player opens the path under (effect.FontLoader, PlayerCalls.open); nothing here sets it. */
        var target: Any? = null

        /** Before the load's end (FontLoader's else kind): no caller tells what it frees: nothing. */
        fun release() = Unit
    }

    /** The video the preview loads (effect.FontLoader) and the load's outcome; nothing here sets the path. */
    var path: String = ""
    val status = ObservableValue<model.LoadStatus?>(null)

    /** After each load (FontLoader): no listener is told of, so nothing. */
    fun onStatusChanged(status: model.LoadStatus?) = Unit

    /** The preview's overlay, as its restart (TimerEventDispatcher kind 0) draws it; what it shows no caller tells: nothing. */
    @JvmField val renderer = Overlay()

    class Overlay {
        fun renderOverlay(changed: Int, composer: f0.r_2) = Unit
    }

    fun seekTo(time: Long, forward: Boolean) {
        PlayerHost.host.nativeLib.seek(forward, false, time)
        currentTime.value = time
    }

    fun startPlayback() = PlayerHost.host.nativeLib.play()

    fun stopPlayback() = PlayerHost.host.nativeLib.pause()

    /** The end of playback (EffectCoroutine, state 4; the load's end, TaskCoroutine 28). */
    fun stop() = stopPlayback()
}
