package layout

/** The output size of an export (ExportContinuation kind 2). */
object SizeCalculator {

    /**
     * [width] x [height] scaled so that its short side is [resolution], in the same ratio; each side
     * even, as video encoders take them. A size with no area is returned as it is.
     */
    fun fitToResolution(width: Int, height: Int, resolution: Int): Pair<Int, Int> {
        if (width <= 0 || height <= 0) return Pair(width, height)
        val scale = resolution.toDouble() / minOf(width, height)
        return Pair(even(width * scale), even(height * scale))
    }

    private fun even(side: Double): Int = (Math.round(side / 2.0) * 2).toInt()
}
