package app.images

import app.slider.defaults.MediaFileManager

/** A picked image's EXIF rotation (BackgroundPanel.loadThumbnail): MediaFileManager.getExifRotation. */
object ImageFiles {
    fun rotationDegrees(path: String): Int = MediaFileManager.getExifRotation(path)
}
