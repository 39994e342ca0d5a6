package model

import com.draranor.video_editor.R

/**
 * The sound picker's main options (SoundSelectionSheet's top row): the server's sounds, the
 * favourites, and the user's own audio (LOCAL, which shows the local sources instead of the list).
 * [icon] is the drawable's id in text, as the icon models carry it.
 */
enum class AudioCategory(val title: String, val icon: String) {
    SOUNDS("Sounds", R.drawable.ic_tool_add_sound.toString()),
    FAVOURITES("Favourites", R.drawable.ic_favourite.toString()),
    LOCAL("My audio", R.drawable.ic_tool_add_audio.toString()),
}
