/*
 * Defines a placeholder timeline track where every property has a sentinel default: uuid "-1",
 * times and row -1, data "NA", and a scope of ScopeType.NONE. It reports a difference from every
 * track in isSameAs, ignores timing updates and is its own parent. A second, internal constructor
 * takes a bitmask of which elements were read and uses the same defaults for every unset bit. Keep
 * it in step with the primary constructor when a property is added.
 */
package app.draft2

import app.fenberen.ProcessScopeModel
import app.model.Track
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable
import model.FeatureTimelineType
import model.ScopeType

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
     * Always false, even when other is this same instance, so comparing it with any track, itself
     * included, reports a difference.
     */
    override fun isSameAs(other: Track): Boolean {
        return false
    }


    override fun update(startTime: Long, endTime: Long, trackEnd: Boolean) {
        // The default draft has no timing to adjust
    }

    /**
     * Returns the draft itself rather than a separate track, so it acts as its own root.
     */
    override fun getParent(): Track = this

    // DefaultDraftModelSerializer's constructor: a value whose bit (1 shl its element index) is not
    // set in seen1 takes the default above.
    internal constructor(
        seen1: Int,
        rowIndex: Int,
        startTime: Long,
        endTime: Long,
        featureTimelineType: FeatureTimelineType?,
        uuid: String?,
        data: String?,
        scopeModel: ProcessScopeModel?
    ) : this(
        if ((seen1 and 1) == 0) "-1" else uuid!!,
        if ((seen1 and 2) == 0) FeatureTimelineType.None else featureTimelineType!!,
        if ((seen1 and 4) == 0) -1 else startTime,
        if ((seen1 and 8) == 0) -1 else endTime,
        if ((seen1 and 16) == 0) -1 else rowIndex,
        if ((seen1 and 32) == 0) "NA" else data!!,
        if ((seen1 and 64) == 0) ProcessScopeModel(ScopeType.NONE, "-1") else scopeModel!!
    )

    /**
     * PUBLICATION mode lets concurrent first reads each build a serializer without locking; only
     * the first result is kept and returned from then on.
     */
    companion object {
        // Element serializers in descriptor order, created lazily (DefaultDraftModelSerializer
        // reads the featureTimelineType one, index 1)
        val typeSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { String.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { FeatureTimelineType.serializer() },
        )
    }
}
