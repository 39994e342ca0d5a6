package util

/** app.slider.defaults.MediaFileManager (the app's files root, baseDir) under the name the background panel's gradient handler uses. */
typealias StoragePaths = app.slider.defaults.MediaFileManager
