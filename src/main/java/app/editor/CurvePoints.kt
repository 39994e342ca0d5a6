package app.editor

/** A tone curve's points (kept as floats by ToneCurveModel) as the whole numbers the native player takes. */
internal fun List<Float>.toIntArray(): IntArray = IntArray(size) { this[it].toInt() }
