package app.slider.defaults

import app.fenberen.BackgroundProcessModel
import app.model.Track
import model.BackgroundType
import model.FeatureTimelineType

/** Questions the export asks of a project's track lists. */
object TrackListUtils {
    /** Whether a background of [type] is in [list] (whose entries are BackgroundProcessModels). */
    fun hasBackgroundType(list: List<Track>, type: BackgroundType): Boolean =
        list.any { (it as BackgroundProcessModel).type == type }

    /** Whether a track of [type] is in [list]. */
    fun hasTrackType(list: List<Track>, type: FeatureTimelineType): Boolean =
        list.any { it.featureTimelineType == type }
}
