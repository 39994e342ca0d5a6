/*
 * VolumeProcessModel is a volume track on the feature timeline. It holds a volume level, a time
 * span, a row, a scope and an audio-extraction flag, and it reaches the generic Track API through
 * overriding properties that map onto its own fields. It carries no serialization-plugin
 * annotation; its companion hands out VolumeProcessModelSerializer, which decodes into the
 * internal mask constructor so that absent fields get the same defaults as the primary
 * constructor. copy, equals and hashCode are written out by hand over all ten fields, and
 * getParent returns a copy rather than this instance.
 */
package app.fenberen

import kotlinx.serialization.KSerializer
import model.FeatureTimelineType
import model.ScopeType
import app.state.ObservableValue
import app.model.Track

/**
 * uuid is a plain constructor parameter, not a property, and the init block below stores it into
 * the overriding uuid property; it is the one parameter without a default, so every caller must
 * supply it.
 */
class VolumeProcessModel(
    var volume: Float = 100f,
    val previousVolume: ObservableValue<Float> = com.bumptech.glide.d_2.b(100f),
    uuid: String,
    override val featureTimelineType: FeatureTimelineType = FeatureTimelineType.VOLUME,
    override var startTime: Long = 0,
    override var endTime: Long = 0,
    override var rowIndex: Int = 0,
    override val data: String = "",
    override var scopeModel: ProcessScopeModel = ProcessScopeModel(
        ScopeType.NONE,
        "-1"
    ),
    var audioExtracted: Boolean = false,
) : Track() {
    override var uuid: String = ""

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this runs after uuid's
     * initializer above and the property ends up holding the argument rather than the empty
     * string.
     */
    init {
        this.uuid = uuid
    }

    /**
     * Builds a track at volume 100 that spans 0 to totalVideoDuration, with the default row, data
     * and scope.
     */
    constructor(uuid: String, totalVideoDuration: Long) : this(
        previousVolume = com.bumptech.glide.d_2.b(100f),
        uuid = uuid,
        endTime = totalVideoDuration
    )

    /** A new track at [volume], as the volume panel (AnnotationLoader variant 8) adds one for the current clip. */
    constructor(uuid: String, volume: Float) : this(volume, com.bumptech.glide.d_2.b(100f), uuid)

    /** The scope ([source]) under the name the volume panel sets it by. */
    var scopeInfo: ProcessScopeModel
        get() = scopeModel
        set(value) {
            // Writes the same field that source sets, so either name changes the scope.
            scopeModel = value
        }

    // Used by the serializer: each bit of seen marks a field read from the input,
    // fields whose bit is unset take their defaults.
    internal constructor(
        seen: Int,
        volume: Float,
        previousVolume: ObservableValue<Float>?,
        uuid: String?,
        featureTimelineType: FeatureTimelineType?,
        startTime: Long,
        endTime: Long,
        rowIndex: Int,
        data: String?,
        scopeModel: ProcessScopeModel?,
        audioExtracted: Boolean,
    ) : this(
        volume = if ((seen and 1) == 0) 100f else volume,
        previousVolume = if ((seen and 2) == 0) com.bumptech.glide.d_2.b(100f) else previousVolume!!,
        uuid = uuid!!,
        featureTimelineType = if ((seen and 8) == 0) FeatureTimelineType.VOLUME else featureTimelineType!!,
        startTime = if ((seen and 0x10) == 0) 0L else startTime,
        endTime = if ((seen and 0x20) == 0) 0L else endTime,
        rowIndex = if ((seen and 0x40) == 0) 0 else rowIndex,
        data = if ((seen and 0x80) == 0) "" else data!!,
        scopeModel = if ((seen and 0x100) == 0) ProcessScopeModel(ScopeType.NONE, "-1") else scopeModel!!,
        audioExtracted = if ((seen and 0x200) == 0) false else audioExtracted,
    )

    /**
     * Returns a new instance rather than this one, so later writes to the returned track's var
     * fields do not reach this model.
     */
    override fun getParent(): Track = copy()

    /**
     * previousVolume is passed as the same object, so the copy and the original share that
     * observable, while the scope goes through scopeModel.copy().
     */
    fun copy(): Track {
        return VolumeProcessModel(
            volume = volume,
            previousVolume = previousVolume,
            uuid = uuid,
            featureTimelineType = featureTimelineType,
            startTime = startTime,
            endTime = endTime,
            rowIndex = rowIndex,
            data = data,
            scopeModel = scopeModel.copy(),
            audioExtracted = audioExtracted
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VolumeProcessModel) return false
        // compareTo rather than == makes NaN equal to NaN and 0f different from -0f, which agrees
        // with Float.hashCode used in hashCode below.
        if (volume.compareTo(other.volume) != 0) return false
        if (previousVolume != other.previousVolume) return false
        if (uuid != other.uuid) return false
        if (featureTimelineType != other.featureTimelineType) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (rowIndex != other.rowIndex) return false
        if (data != other.data) return false
        if (scopeModel != other.scopeModel) return false
        return audioExtracted == other.audioExtracted
    }

    override val name: String
        get() {
        return data
    }

    override var duration: Long
        get() = endTime
        set(value) {
        startTime = value
    }

    override var index: Int
        get() = rowIndex
        set(value) {
        rowIndex = value
    }

    /**
     * Combines the same ten fields that equals compares, in the same order, multiplying by 31 at
     * each step, so models that are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = volume.hashCode()
        result = 31 * result + previousVolume.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + featureTimelineType.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + rowIndex.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + scopeModel.hashCode()
        result = 31 * result + audioExtracted.hashCode()
        return result
    }

    override var source: ProcessScopeModel
        get() {
        return scopeModel
    }
        set(value) {
        scopeModel = value
    }

    override val position: Long
        get() {
        return startTime
    }

    override val level: FeatureTimelineType
        get() {
        return featureTimelineType
    }

    override val label: String
        get() {
        return uuid
    }

    /**
     * Checks other's level against this model's featureTimelineType before casting; unlike equals,
     * it leaves out data and scopeModel and compares volume with ==.
     */
    override fun isSameAs(other: Track): Boolean {
        if (featureTimelineType == other.level) {
            val model = other as VolumeProcessModel
            if (startTime == model.startTime && rowIndex == model.rowIndex && endTime == model.endTime && uuid == model.uuid
                && volume == model.volume
                && previousVolume == model.previousVolume
                && audioExtracted == model.audioExtracted
            ) {
                return true
            }
        }

        return false
    }

    override fun setStart(value: Long) {
        endTime = value
    }

    /**
     * Changes uuid, which is the value label returns.
     */
    override fun setName(value: String) {
        uuid = value
    }

    /**
     * Sets both ends exactly as given, with no ordering check; flag is not read here.
     */
    override fun update(start: Long, end: Long, flag: Boolean) {
        this.startTime = start
        this.endTime = end
    }

    override fun toString(): String {
        return "VolumeProcessModel(" +
                "volume=" + volume + ", " +
                "previousVolume=" + previousVolume + ", " +
                "uuid=" + uuid + ", " +
                "featureTimelineType=" + featureTimelineType + ", " +
                "startTime=" + startTime + ", " +
                "endTime=" + endTime + ", " +
                "rowIndex=" + rowIndex + ", " +
                "data=" + data + ", " +
                "scopeModel=" + scopeModel + ", " +
                "audioExtracted=" + audioExtracted + ")"
    }

    /**
     * The array is indexed like the serializer's descriptor, 0 through 9; PUBLICATION mode lets
     * racing threads each build the serializer, but only one result is kept.
     */
    companion object {
        // Child serializers built lazily; only the featureTimelineType slot needs one.
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { FeatureTimelineType.serializer() },
            null,
            null,
            null,
            null,
            null,
            null
        )

        /**
         * Returns the hand-written serializer object, which decodes through the internal mask
         * constructor.
         */
        fun serializer(): KSerializer<VolumeProcessModel> {
            return VolumeProcessModelSerializer
        }
    }
}
