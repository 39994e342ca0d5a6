package app.canvas

import com.draranor.video_editor.R

/** The icons the panels name (BackgroundPanel), each as its drawable's id in text; the drawables are placeholders. */
object AppStrings {
    val menuIcon: String = R.drawable.ic_menu.toString()
    val actionIcon: String = R.drawable.ic_action.toString()
    val backIcon: String = R.drawable.ic_back.toString()
    val closeIcon: String = R.drawable.ic_close.toString()
    val alertIcon: String = R.drawable.ic_alert.toString()
    val statusIcon: String = R.drawable.ic_check.toString()
    val toggleIcon: String = R.drawable.ic_toggle_on.toString()
}
