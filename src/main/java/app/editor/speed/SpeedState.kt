package app.editor.speed

/** The speed panel's state (AnnotationLoader.Content, variant 0): the feature state holder it is built with. */
typealias SpeedState = state.FeatureStateHolder
