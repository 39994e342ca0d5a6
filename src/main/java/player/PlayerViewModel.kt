package player

import androidx.lifecycle.ViewModel
import app.state.ObservableValue

/** The player state the panel resets (BackgroundPanel.resetThen): its position, seek position and playing flag; stop ends the playing, finishReset hands the reset's end on. */
class PlayerViewModel : ViewModel() {
    val currentPosition = ObservableValue(0L)
    val seekPosition = ObservableValue(0L)
    val isPlaying = ObservableValue(false)

    fun stop() = isPlaying.update(false)

    fun finishReset(onFinished: () -> Unit) = onFinished()
}
