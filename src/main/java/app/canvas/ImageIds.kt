package app.canvas

import com.draranor.video_editor.R

/** The full-width image that follows the theme (BackgroundPanel.themeLabel), light and dark, as drawable ids in text; placeholders. */
object ImageIds {
    val light: String = R.drawable.img_theme_light.toString()
    val dark: String = R.drawable.img_theme_dark.toString()
}
