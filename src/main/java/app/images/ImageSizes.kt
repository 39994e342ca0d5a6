package app.images

import app.slider.defaults.MediaFileManager

/** A picked image's thumbnail size within a bound (BackgroundPanel.loadThumbnail): MediaFileManager.fitEvenDimensions. */
object ImageSizes {
    fun fitWithin(width: Int, height: Int, bound: Int): Pair<Int, Int> = MediaFileManager.fitEvenDimensions(width, height, bound)
}
