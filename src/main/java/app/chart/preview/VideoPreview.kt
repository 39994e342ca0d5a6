package app.chart.preview

import android.widget.VideoView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.chart.model.PlayerOptions

/**
 * The export result's preview (BackgroundPanel.showCanvasPreview): Android's own player on [path]; it
 * tells when it is ready, when playback starts and when it stops.
 */
class VideoPreview(
    val options: PlayerOptions,
    private val path: String,
    private val onReady: () -> Unit,
    private val onStart: (Any?) -> Unit,
    private val onStop: (Any?) -> Unit,
) {
    @Composable
    fun Content() {
        AndroidView(
            factory = { context ->
                VideoView(context).apply {
                    setOnPreparedListener { player ->
                        onReady()
                        start()
                        onStart(player)
                    }
                    setOnCompletionListener { player -> onStop(player) }
                    setVideoPath(path)
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
