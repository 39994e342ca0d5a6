package app.data

import model.EditorFeature

/** The editor features used in this run (ActionLambda marks the speed feature as its panel's actions run). */
class FeatureStore {
    val used = HashSet<EditorFeature>()

    fun markUsed(feature: EditorFeature) {
        used.add(feature)
    }
}
