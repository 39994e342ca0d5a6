package sizes

/** The media tile's sizes (app.media2.MediaTileView), in dp: the height of the box its dot separator sits in. */
object TileSizes {
    val dot: Float = 4f
}
