package resources

import com.draranor.video_editor.R

/**
 * Icons WatermarkPanel names by role (a drawable id written as a string; the drawables are
 * placeholders): record, back, the level slider's and the curve header's.
 */
object IconNames {
    val RECORD: String = R.drawable.ic_tool_record_audio.toString()
    val BACK: String = R.drawable.ic_close.toString()
    val levelIcon: String = R.drawable.ic_tool_audio_volume.toString()
    val startIcon: String = R.drawable.ic_close.toString()
    val endIcon: String = R.drawable.ic_check.toString()
}
