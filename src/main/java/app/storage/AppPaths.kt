package app.storage

import app.slider.defaults.MediaFileManager

/** The app's files folder (MediaFileManager.appFilesRoot) under the name processVideos reads it by. */
object AppPaths {
    val filesDir: String get() = MediaFileManager.appFilesRoot
}
