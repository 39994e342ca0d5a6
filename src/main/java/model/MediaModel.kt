package model

/** The picker's media item under the name its tiles (MediaTileView) read it by. */
typealias MediaModel = media.MediaModel
