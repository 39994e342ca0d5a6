package app.model2

/** The gradient the text style toolbar's fill, border and label callbacks pass (the shadow's passes a GradientModel in the same place). */
typealias AbsoluteVerticalSegment = GradientModel
