package features

/** The feature views (SPEED_NORMAL, SPEED_CURVE: the speed panel's modes) under the name app.callbacks.DispatchLambda 4 sets them by. */
typealias FeatureType = model.EditorFeature
