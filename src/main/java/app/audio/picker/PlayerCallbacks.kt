/*
 * Routes one-argument UI callbacks from the sound sheet to its state holder, chosen by kind: 0
 * selects a list sound, 1 and 4 select a draft, 2 and 5 seek the player, and 3 plus every other
 * kind run a search.
 */
package app.audio.picker

import android.media.MediaPlayer
import app.model2.SoundAudioDraftModel
import sound.model.SoundAudioListModel

class PlayerCallbacks(
    val owner: SoundSelectionSheet,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> run {
                val audio = p1 as SoundAudioListModel
                owner.stateHolder.onSelectSoundAudio(audio)
            }
            1 -> run {
                val audio = p1 as SoundAudioDraftModel
                owner.stateHolder.selectSoundAudio(audio)
            }
            2 -> run {
                val seconds = (p1 as Number).toLong()
                // The value is divided by 1000 before MediaPlayer.seekTo, which takes
                // milliseconds, so 90000 seeks to 90; with no player the call is skipped.
                val player = owner.stateHolder.mediaPlayerHolder.player as MediaPlayer?
                player?.seekTo((seconds / 1000L).toInt())
            }
            3 -> run {
                val query = p1 as String
                owner.stateHolder.searchAudio(query)
            }
            4 -> run {
                val audio = p1 as SoundAudioDraftModel
                owner.stateHolder.selectSoundAudio(audio)
            }
            5 -> run {
                val seconds = (p1 as Number).toLong()
                val player = owner.stateHolder.mediaPlayerHolder.player as MediaPlayer?
                player?.seekTo((seconds / 1000L).toInt())
            }
            else -> run {
                val query = p1 as String
                owner.stateHolder.searchAudio(query)
            }
        }
    }
}
