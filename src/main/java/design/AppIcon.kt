package design

import com.draranor.video_editor.R

/** The icons of the outputs list's top bar and action row (BackgroundPanel.showHeader, renderActions): the drawable's id as the icon rows read it. */
enum class AppIcon(drawable: Int) {
    NAVIGATION(R.drawable.ic_back),
    ACTION(R.drawable.ic_action),
    SHARE(android.R.drawable.ic_menu_share),
    DELETE(R.drawable.ic_delete);

    val iconName: String = drawable.toString()
}
