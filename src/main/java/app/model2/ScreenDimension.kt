package app.model2

/**
 * Heights come before widths, so a positional call needs the values in that order.
 */
data class ScreenDimension(val height: Int, val width: Int, val heightPixel: Int, val widthPixel: Int) {
    /** The width in dp and in pixels, as the timeline reads them. */
    val widthDp: Int
        get() = width

    val widthPx: Float
        get() = widthPixel.toFloat()

    /** The height in dp, which the vertical drag (ComposeContentLambda 10) posts its position as a fraction of. */
    val extent: Int
        get() = height
}
