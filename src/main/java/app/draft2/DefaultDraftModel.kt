package app.draft2

import app.fenberen.ProcessScopeModel
import app.model.Track
import kotlinx.serialization.Serializable
import model.FeatureTimelineType
import model.ScopeType

/**
 * Every field has a placeholder default of -1, "NA" or NONE, so an instance can be built with no
 * arguments.
 */
@Serializable
data class DefaultDraftModel(
    override var uuid: String = "-1",
    override val featureTimelineType: FeatureTimelineType = FeatureTimelineType.None,
    override var startTime: Long = -1,
    override var endTime: Long = -1,
    override var rowIndex: Int = -1,
    override val data: String = "NA",
    override var scopeModel: ProcessScopeModel = ProcessScopeModel(ScopeType.NONE, "-1"),

    ) : Track() {
    /**
     * A default draft never counts as the same as any track, including itself.
     */
    override fun isSameAs(other: Track): Boolean {
        return false
    }


    override fun update(startTime: Long, endTime: Long, trackEnd: Boolean) {
        // The default draft has no timing to adjust
    }

    override fun getParent(): Track = this
}
