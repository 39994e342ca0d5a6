package resources

import com.draranor.video_editor.R

/**
 * The purchase screen's images, each as its drawable's id in text (how the icon models name
 * them), and the footer's text.
 */
object Assets {
    val checkIcon: String = R.drawable.ic_check.toString()
    val closeIcon: String = R.drawable.ic_close.toString()
    val dialogCloseIcon: String = R.drawable.ic_close.toString()
    val unlockIcon: String = R.drawable.ic_unlock.toString()
    val headerImage: String = R.drawable.ic_premium_header.toString()
    val footerLogo: String = R.drawable.ic_draranor_new_icon.toString()
    const val footerText = "Draranor"

    // The permission screen's illustration and the outputs list's selection marks and menu (BackgroundPanel)
    val permissionIllustration: String get() = app.resources.AppIcons.illustration
    val selectedIcon: String get() = checkIcon
    val unselectedIcon: String get() = app.canvas.AppStrings.UNSELECTED_ICON
    val menuIcon: String get() = app.canvas.ResIds.menuIcon
}
