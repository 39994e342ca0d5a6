package resources

import com.draranor.video_editor.R

/**
 * Icons of AnnotationLoader's panels, as the attribute models carry them (a drawable id written as a
 * string; the drawables are placeholders): the delete confirmation's, and play/pause of the clip
 * progress row (active while playing).
 */
object Icons {
    val dialogIcon: String = R.drawable.ic_delete.toString()
    val ICON_ACTIVE: String = R.drawable.ic_pause.toString()
    val ICON_INACTIVE: String = R.drawable.ic_play.toString()

    // WatermarkPanel's (design.Icons there): the voice-over record button, the record toolbar's
    // cancel (leading) and done (trailing), the panels' close button.
    val recordIcon: String = R.drawable.ic_tool_record_audio.toString()
    val leadingIcon: String = R.drawable.ic_close.toString()
    val trailingIcon: String = R.drawable.ic_check.toString()
    val closeIcon: String = R.drawable.ic_close.toString()
    val singleIcon: String = R.drawable.ic_close.toString()
    val buttonIcon: String = R.drawable.ic_check.toString()

    // The same under the role names WatermarkPanel reads (resources.IconNames there): record, back,
    // the level slider's and the curve header's.
    val RECORD: String get() = recordIcon
    val BACK: String get() = closeIcon
    val levelIcon: String = R.drawable.ic_tool_audio_volume.toString()
    val startIcon: String get() = closeIcon
    val endIcon: String get() = trailingIcon

    /** The export dialog's FAQ card header icon (app/export2/FaqSectionLambda): the info placeholder. */
    val faq: String = R.drawable.ic_info.toString()
}
