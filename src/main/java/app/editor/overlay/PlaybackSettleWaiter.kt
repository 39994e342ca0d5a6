/*
 * Each overload starts playback with togglePlayback, then polls the position until the player
 * reports wasPlaying, passes an end bound, or stops moving, and finally seeks to a start point.
 * The stall rule is shared: more than 20 consecutive polls with an unchanged position ends the
 * loop. Because delay is cancellable, cancelling the coroutine ends the loop without the final
 * seek.
 */
package app.editor.overlay

import app.fenberen.TransitionProcessModel
import editor.transition.TransitionViewModel
import app.effects.editor.EffectSelectorViewModel
import app.model2.TimeData
import kotlinx.coroutines.delay
import app.editor3.EditorViewModel as MediaActionListener

/** The compiled form OverlayPresenter.setLoading launches it in, `PlaybackSettleWaiter(presenter, null, 0)`: the launch block that runs it. */
@Suppress("UNUSED_PARAMETER")
fun PlaybackSettleWaiter(presenter: OverlayPresenter, continuation: Any?, kind: Int): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { PlaybackSettleWaiter(presenter) }

suspend fun PlaybackSettleWaiter(
    presenter: OverlayPresenter
) {
    val playbackMonitor = presenter.timeSource
    val mediaListener = presenter.listener

    MediaActionListener.togglePlayback(mediaListener, 6)

    // Poll until playback is flagged, passes the target or stops advancing, then seek to the target
    var stableTicks = 0
    var prevPosition = (playbackMonitor.invoke() as TimeData).currentPlayingTime
    val maxStable = 20

    while (true) {
        if (mediaListener.wasPlaying) break
        val current = (playbackMonitor.invoke() as TimeData).currentPlayingTime
        // Example: lastTime 2,000,000 gives an end bound of 6,000,000.
        if (current >= presenter.lastTime + 1_000 * 4000) break
        if (current == prevPosition) {
            stableTicks++
        } else {
            stableTicks = 0
            prevPosition = current
        }
        // At a 10 ms poll interval, 21 unchanged readings take about 210 ms.
        if (stableTicks > maxStable) break
        delay(10)
    }

    // Runs on every exit path, so the position returns to lastTime however the loop ended.
    mediaListener.seekTo(presenter.lastTime)
}

suspend fun PlaybackSettleWaiter(
    viewModel: TransitionViewModel
) {
    val mediaListener = viewModel.listener

    MediaActionListener.togglePlayback(mediaListener, 6)

    val maxStable = 20
    var stableTicks = 0
    var prevPosition = mediaListener.playhead

    // Both are assigned at the top of each pass before any break, so the seek below always sees
    // the values from the last pass.
    var playbackTransitionModel: TransitionProcessModel
    var playBackDuration: Long

    while (true) {
        val currentListener = viewModel.listener
        playbackTransitionModel = viewModel.transitionModel
        playBackDuration = viewModel.duration
        if (currentListener.wasPlaying) break
        val currentTime = currentListener.playhead
        // Example: with duration 3,000,000 and transitionDuration 1,000,000, the loop stops at
        // 3,500,000 and the seek goes to 2,500,000.
        if (currentTime >= (playBackDuration + playbackTransitionModel.transitionDuration/2)) break
        if (currentTime == prevPosition) {
            stableTicks++
        } else {
            stableTicks = 0
            prevPosition = currentTime
        }

        // At 50 ms per poll, a stall ends the loop after about one second.
        if (stableTicks > maxStable) break
        delay(50)
    }
    viewModel.listener.seekTo((playBackDuration - playbackTransitionModel.transitionDuration/2))
}

suspend fun PlaybackSettleWaiter(
    viewModel: EffectSelectorViewModel,
) {
    val mediaListener = viewModel.listener

    MediaActionListener.togglePlayback(mediaListener, 6)

    val maxStable = 20
    var stableTicks = 0
    var prevPosition = mediaListener.playhead

    while (true) {
        val currentListener = viewModel.listener
        if (currentListener.wasPlaying) break
        val currentTime = currentListener.playhead
        // Plays the window from rangeStartUs to rangeEndUs, and the seek below returns to its
        // start.
        if (currentTime >= viewModel.rangeEndUs) break
        if (currentTime == prevPosition) {
            stableTicks++
        } else {
            stableTicks = 0
            prevPosition = currentTime
        }

        if (stableTicks > maxStable) break
        delay(50)
    }
    viewModel.listener.seekTo((viewModel.rangeStartUs))
}
