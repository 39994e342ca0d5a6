/*
 * Holds one timeline track whose title defaults to "Add audio". Its position, row, uuid and scope
 * are mutable vars, while featureTimelineType and data are fixed at construction.
 * AddAudioTimelineModelSerializer handles persistence: its deserialize gathers the fields and a
 * seen1 bitmask, then calls the internal constructor. That constructor keeps a default for each
 * field whose bit is clear and fails if featureTimelineType was never read.
 */
package app.draft2

import app.fenberen.ProcessScopeModel
import app.model.Track
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer
import model.FeatureTimelineType
import model.ScopeType

@Serializable(with = AddAudioTimelineModelSerializer::class)
class AddAudioTimelineModel(
    override val featureTimelineType: FeatureTimelineType,
    override val data: String = "Add audio",
) : Track() {

    /**
     * Both times default to -1, which is the same value the serializer treats as the default and
     * leaves out.
     */
    override var startTime: Long = -1L

    override var endTime: Long = -1L

    override var rowIndex: Int = 0

    override var uuid: String = ""

    override var scopeModel: ProcessScopeModel = ProcessScopeModel(ScopeType.NONE, "-1")

    // Used when deserializing: every field whose bit is not set in seen1 keeps its default.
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
        requireFeatureTimelineType(seen1, featureTimelineType),
        if ((seen1 and 0x10) == 0) "Add audio" else data!!
    ) {
        // The bits follow the descriptor element indexes: uuid 1, startTime 2, endTime 4, rowIndex
        // 8, data 0x10, scopeModel 0x20 and featureTimelineType 0x40. Example: seen1 = 0x42
        // (featureTimelineType and startTime read) keeps startTime and resets uuid to "", endTime
        // to -1 and rowIndex to 0.
        this.uuid = if ((seen1 and 1) == 0) "" else uuid!!
        this.startTime = if ((seen1 and 2) == 0) -1L else startTime
        this.endTime = if ((seen1 and 4) == 0) -1L else endTime
        this.rowIndex = if ((seen1 and 8) == 0) 0 else rowIndex
        this.scopeModel = if ((seen1 and 0x20) == 0) ProcessScopeModel(ScopeType.NONE, "-1") else scopeModel!!
    }

    /**
     * Always returns false, so no track, this one included, is reported as the same as this model.
     */
    override fun isSameAs(other: Track): Boolean {
        return false
    }

    fun setMData(item: ProcessScopeModel) {
        this.scopeModel = item
    }

    fun getMData(): ProcessScopeModel {
        return scopeModel
    }

    fun getMStartTime(): Long {
        return startTime
    }

    fun getMEndTime(): Long {
        return endTime
    }

    override val label: String
        get() = uuid

    fun getType(): FeatureTimelineType {
        return this.featureTimelineType
    }

    fun getTitle(): String {
        return data
    }

    override fun update(start: Long, end: Long, flag: Boolean) {

    }
    override fun getParent(): Track = this

    /**
     * Equality covers all seven properties, and hashCode mixes the same seven, so equal models
     * hash alike. Five of them are vars, so changing one alters the hash of a model already held
     * in a hashed collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddAudioTimelineModel) return false
        if (uuid != other.uuid) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (rowIndex != other.rowIndex) return false
        if (data != other.data) return false
        if (scopeModel != other.scopeModel) return false
        return featureTimelineType == other.featureTimelineType
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + rowIndex
        result = 31 * result + data.hashCode()
        result = 31 * result + scopeModel.hashCode()
        return 31 * result + featureTimelineType.hashCode()
    }

    override fun toString(): String {
        return "AddAudioTimelineModel(uuid=$uuid, startTime=$startTime, endTime=$endTime, " +
            "rowIndex=$rowIndex, data=$data, scopeModel=$scopeModel, " +
            "featureTimelineType=$featureTimelineType)"
    }

    /**
     * The serializers array has one slot per serialized element (seven), and only slot 6,
     * featureTimelineType, is filled. PUBLICATION mode lets racing threads each build that
     * serializer, but only one result is kept.
     */
    companion object {
        // Serializers per element index; only featureTimelineType needs one created lazily
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<FeatureTimelineType>() }
        )

        // featureTimelineType has no default, so it must have been read
        @OptIn(InternalSerializationApi::class)
        private fun requireFeatureTimelineType(
            seen1: Int,
            featureTimelineType: FeatureTimelineType?
        ): FeatureTimelineType {
            // Example: seen1 = 0x3F (every field except featureTimelineType) fails here because
            // bit 0x40 is clear, and the exception names the missing field from the descriptor.
            if (0x40 != (seen1 and 0x40)) {
                throwMissingFieldException(seen1, 0x40, AddAudioTimelineModelSerializer.descriptor)
            }
            return featureTimelineType!!
        }
    }
}
