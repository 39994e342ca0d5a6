/*
 * Plays one video file inside Compose. Content creates a MediaPlayer for each path, and a
 * DisposableEffect wires its listeners, opens the source and prepares it in the background. The
 * effect releases the player when the path changes or the view leaves. A SurfaceView hands its
 * surface to the player once the surface is created. Two remembered states link the callbacks to
 * the layout: ratio sizes the view once the video size is known, and prepared gates the tap
 * toggle.
 */
package app.chart.preview

import android.media.MediaPlayer
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.model2.VideoPlayerViewConfig
import java.io.FileInputStream
import java.io.IOException

/**
 * The video player (the outputs' player screen, RootComponent.renderTopBar, and the export result's preview,
 * BackgroundPanel.showCanvasPreview): Android's MediaPlayer on [path] (a file, or the "saf:<fd>.<ext>" that
 * MediaFileManager.resolveVideoPath opens), drawn at the video's ratio; a tap pauses or resumes. It tells when
 * playback starts and when it ends; [onBack] is the back button's, shown when [options] enable it.
 */
class VideoPreview(
    val options: VideoPlayerViewConfig,
    private val path: String,
    private val onBack: () -> Unit,
    private val onStart: ((Any?) -> Unit)?,
    private val onStop: (Any?) -> Unit,
) {
    @Composable
    fun Content() {
        // Keyed on path, so a new path makes a new player, and the effect below, keyed on that
        // player, releases the old one.
        val player = remember(path) { MediaPlayer() }
        var ratio by remember(path) { mutableFloatStateOf(0f) }
        var prepared by remember(path) { mutableStateOf(false) }
        DisposableEffect(player) {
            player.setOnPreparedListener { prepared = true; it.start(); onStart?.invoke(it) }
            player.setOnCompletionListener { onStop(it) }
            // A 1920x1080 video gives a ratio of 1.78; a zero height is skipped, leaving ratio at
            // 0 so the view fills the box.
            player.setOnVideoSizeChangedListener { _, width, height -> if (height > 0) ratio = width.toFloat() / height }
            // a source that can't be opened leaves the player empty, as VideoView does
            try {
                // "saf:42.mp4" yields 42, which is read through /proc/self/fd/42 as a descriptor;
                // any other path goes to the player as given.
                val saf = Regex("saf:(\\d+).*").matchEntire(path)
                if (saf == null) player.setDataSource(path)
                else FileInputStream("/proc/self/fd/" + saf.groupValues[1]).use { player.setDataSource(it.fd) }
                // This returns at once; the prepared listener starts playback and sets prepared,
                // so taps before then do nothing.
                player.prepareAsync()
            } catch (e: IOException) {
                // Only these two failures are caught; the player then stays unprepared and the
                // surface stays empty.
                Log.w("VideoPreview", "Unable to open $path: $e")
            } catch (e: IllegalArgumentException) {
                Log.w("VideoPreview", "Unable to open $path: $e")
            }
            onDispose { player.release() }
        }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            AndroidView(
                factory = { context ->
                    SurfaceView(context).apply {
                        holder.addCallback(object : SurfaceHolder.Callback {
                            // The surface may arrive before or after preparation; the player draws
                            // to it from whenever it is set.
                            override fun surfaceCreated(holder: SurfaceHolder) = player.setDisplay(holder)
                            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit
                            override fun surfaceDestroyed(holder: SurfaceHolder) = Unit
                        })
                    }
                },
                modifier = (if (ratio > 0f) Modifier.aspectRatio(ratio) else Modifier.fillMaxSize())
                    .clickable { if (prepared) { if (player.isPlaying) player.pause() else player.start() } },
            )
            if (options.backButtonEnabled) {
                TextButton(onClick = onBack, modifier = Modifier.align(Alignment.TopStart)) { Text("Back") }
            }
        }
    }
}
