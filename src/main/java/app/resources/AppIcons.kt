package app.resources

import com.draranor.video_editor.R

/**
 * Icons of AnnotationLoader's header and empty-list panels, as the attribute models carry them (a
 * drawable id written as a string; the drawables are placeholders).
 */
object AppIcons {
    val actionIcon: String = R.drawable.ic_action.toString()
    val illustration: String = R.drawable.ic_illustration.toString()
}
