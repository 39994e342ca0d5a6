package app.media.model

/** The picker's media file (media.MediaModel, as mediafiles.MediaFile) under the name the compiled list item (ContentLambdaDispatcher kind 5) casts it to. */
typealias MediaFile = media.MediaModel
