package app.model

/** A picked media file (a VideoFileModel for videos) under the name processVideos and the effect picker take it by. */
typealias FileModel = Labeled
