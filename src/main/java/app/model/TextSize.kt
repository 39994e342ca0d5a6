package app.model

/** The text size steps under the name EditorContext's picker labels use (as WatermarkPanel and AnnotationLoader import them). */
typealias TextSize = model.FontWeights
