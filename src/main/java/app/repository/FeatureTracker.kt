package app.repository

import app.data.FeatureStore

/** Where the panels record the features used (AnnotationLoader.featureTracker, read by ActionLambda): its store. */
object FeatureTracker {
    val store = FeatureStore()
}
