package app.curve

/** One axis of a speed curve's points (BackgroundPanel.computeScale/findSegment read x and y this way), in order. */
class CurveValues(private val points: List<Float>) {
    fun values(): List<Float> = points
}
