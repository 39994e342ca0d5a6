package app.assets

import com.draranor.video_editor.R

/** The rename dialog's title icon (a placeholder drawable, as its id written as a string). */
object DialogAssets {
    val titleIcon: String = R.drawable.ic_title.toString()
}
