package types

/**
 * The background track's kind as the background panel's view model names it (E): the track type a
 * background process carries (app.fenberen.BackgroundProcessModel's featureTimelineType, BACKGROUND).
 */
object ProcessType {
    val E: model.FeatureTimelineType
        get() = model.FeatureTimelineType.BACKGROUND
}
