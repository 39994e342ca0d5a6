package app.model2

/**
 * Heights come before widths, so a positional call needs the values in that order.
 */
data class ScreenDimension(val height: Int, val width: Int, val heightPixel: Int, val widthPixel: Int)
