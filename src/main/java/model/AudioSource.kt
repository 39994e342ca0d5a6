package model

import com.draranor.video_editor.R

/**
 * Where the sound picker's own audio comes from (its local tabs), in the order the sheet branches on:
 * audio extracted from a video, then the audio on the device (searched by name).
 */
enum class AudioSource(val title: String, val icon: String) {
    VIDEO("From video", R.drawable.ic_tool_extract_audio.toString()),
    DEVICE("On device", R.drawable.ic_tool_add_audio.toString()),
}
