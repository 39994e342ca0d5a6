package effects

import app.model2.ColorModel

/** A style part's gradient, reset to its default. */
typealias EffectOffset = app.model2.GradientModel

/** A style part's colour with every field at its default (the default-arguments mask). */
fun TextEffect(defaultsMask: Int): ColorModel = ColorModel()
