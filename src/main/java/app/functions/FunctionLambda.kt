package app.functions

import app.audio.panel.PaginationHolder
import app.model.Track

/** Track tests by kind; 10: the track is the audio menu host's selected one (EditorActionLambda kind 24's delete). */
class FunctionLambda(val captured: Any?, val opcode: Int) : (Track) -> Boolean {
    override fun invoke(track: Track): Boolean = when (opcode) {
        10 -> track.label == ((captured as PaginationHolder).selectedTrack.value as Track).label
        else -> false
    }
}
