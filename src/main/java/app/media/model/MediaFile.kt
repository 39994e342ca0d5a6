package app.media.model

/** The picker's file (media.MediaModel) under the name the picker lists' rows (ContentLambdaDispatcher kinds 5, 6) read it by. */
typealias MediaFile = media.MediaModel
