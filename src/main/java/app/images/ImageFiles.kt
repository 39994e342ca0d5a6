package app.images

import app.slider.defaults.MediaFileManager

/** A picked image's EXIF rotation (BackgroundPanel.loadThumbnail): MediaFileManager.getExifRotation. */
object ImageFiles {
    /** A picked image's file (BackgroundPanel.loadThumbnail reads it): the model's path, made absolute. */
    fun resolvePath(path: String): String = java.io.File(path).absolutePath

    fun rotationDegrees(path: String): Int = MediaFileManager.getExifRotation(path)
}
