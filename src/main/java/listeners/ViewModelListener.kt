package listeners

import com.draranor.iPlayer.listeners.NativeListener
import effect.EditorViewModel2

/** The effect preview's player events (effect.FontLoader, kind 13): the playback position becomes the preview's current time. */
class ViewModelListener(val viewModel: EditorViewModel2, val kind: Int) : NativeListener {
    override fun onPlaybackProgress(position: Long) {
        viewModel.currentTime.value = position
    }

    override fun onPlaybackStateChanged(state: Int) = Unit
}
