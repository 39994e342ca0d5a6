package app.gesture

/** The scale a canvas gesture has reached (GestureState.transform, 1 when untouched); [kind] as the merged class is built. */
class GestureTransform(val kind: Int) {
    var scale: Float = 1f
}
