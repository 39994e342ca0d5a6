package app.data

import model.FeatureTimelineType

/** The editor features used in this run (ActionLambda marks the speed feature as its panel's actions run). */
class FeatureStore {
    val used = HashSet<FeatureTimelineType>()

    fun markUsed(feature: FeatureTimelineType) {
        used.add(feature)
    }
}
