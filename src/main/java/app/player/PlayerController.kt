package app.player

import kotlinx.coroutines.launch
import app.host.ActivityHost
import app.state.ObservableValue
import com.bumptech.glide.d_2
import com.draranor.iPlayer.listeners.NativeListener
import com.draranor.editor.data.models.VisualConfigModel
import app.editor.ProcessingCoroutine
import app.editor.state.NullableAction
import app.editor3.EditorResultConsumer
import app.editor3.EditorViewModel
import kotlinx.coroutines.coroutineScope

/**
 * The editor's preview player: hands each command on to the native player (PlayerHost's
 * JniWrapper) and keeps the settings the overlay layer reads.
 */
class PlayerController {

    /** Scale and view size of the preview, and the project duration before and after a change. */
    class RenderState {
        val scale: ObservableValue<Float> = d_2.b(1f)
        val size: ObservableValue<Pair<Int, Int>> = d_2.b(Pair(0, 0))
        var previousDuration: Long = 0L
        var duration: Long = 0L
    }

    class Settings {
        var host: ActivityHost? = null
        var isInitialized: Boolean = false
        var isPremium: Boolean = false
        var isReady: Boolean = false
        val renderState = RenderState()

        /** The canvas size in view pixels: the canvas divided by its scale over the view. */
        fun computeSize(scale: Float, canvasWidth: Int, canvasHeight: Int): Pair<Int, Int> {
            return Pair((canvasWidth / scale).toInt(), (canvasHeight / scale).toInt())
        }
    }

    val settings = Settings()

    private val player get() = PlayerHost.host.nativeLib

    /** The view model whose project the player shows (its load state, host and playhead). */
    private var editor: Any? = null

    /** Readies the player for [editor]'s project; the player itself is made with its surface (app.surface). */
    fun prepare(editor: Any) {
        this.editor = editor
        player.preparePlayer()
        val states = kotlinx.coroutines.channels.Channel<Int>(kotlinx.coroutines.channels.Channel.UNLIMITED)
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).launch {
            for (s in states) app.flows.ClickFlows.stateFlow.emit(s)
        }
        // The player's time reaches the view model's playhead and its states the editor page's
        // state flow (ClickFlows.stateFlow, collected by VideoListHandler 1).
        player.setListener(object : NativeListener {
            override fun onPlaybackProgress(position: Long) {
                android.os.Handler(android.os.Looper.getMainLooper()).post {
                    (editor as app.editor3.EditorViewModel).setPlayheadPosition(position)
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                // the flow keeps no buffer: tryEmit drops the state while the page collects it
                states.trySend(state)
            }
        })
        settings.isReady = true
    }

    fun setDuration(duration: Long) = player.setProjectDuration(duration)

    fun play() = player.play()

    fun pause() = player.pause()

    fun seekTo(position: Long, keepPlaying: Boolean) {
        player.seek(true, false, position)
        if (keepPlaying) {
            player.play()
        }
    }

    /** The project reaches the player through the player sync (ProcessingCoroutine.invokeProcessing), which reports loading, then success, to the view model's loadState. */
    suspend fun update(config: VisualConfigModel) = coroutineScope {
        val editor = editor as EditorViewModel
        with(ProcessingCoroutine) {
            invokeProcessing(EditorResultConsumer(editor, 1), NullableAction(20, null), { config }, editor.draftRepository)
        }
    }
}
