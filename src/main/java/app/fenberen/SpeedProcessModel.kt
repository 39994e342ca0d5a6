/*
 * Holds one speed entry on a timeline as a Track. It stores timeline placement (startTime,
 * endTime, rowIndex), timeline length and seek values, the matching file-side values and a
 * normalSpeed factor. The Track members position, index, level, source, label and name read or
 * write these stored fields directly rather than keeping copies. syncToFile resets the speed to 1
 * and rebuilds the timeline values from the file values. equals and hashCode cover all fourteen
 * stored fields, while isSameAs compares a smaller set, and reading and writing go through
 * SpeedProcessModelSerializer.
 */
package app.fenberen

import app.model.Track
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.FeatureTimelineType
import model.ScopeType

@Serializable(with = SpeedProcessModelSerializer::class)
class SpeedProcessModel : Track {
    /**
     * CHILD_SERIALIZERS has fourteen slots, one per element of SpeedProcessModelSerializer's
     * descriptor. Only slot 1 (featureTimelineType) holds a serializer, and the serializer reads
     * it with !!, so that slot must stay non-null. PUBLICATION mode may run the initializer on
     * several threads at once, but every caller gets the first value stored.
     */
    companion object {
        // Lazily created serializers of the elements, indexed like the descriptor's elements
        @JvmField
        val CHILD_SERIALIZERS = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { FeatureTimelineType.serializer() },
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
        )
    }

    /**
     * The only field the serializer requires on decode; label returns it and setName overwrites
     * it.
     */
    override var uuid: String
    /**
     * Read-only after construction; level returns it, and isSameAs compares field by field only
     * when another track's level matches it.
     */
    override val featureTimelineType: FeatureTimelineType
    /**
     * position returns startTime, and syncToFile adds the scaled file span to it to get endTime.
     */
    override var startTime: Long
    override var endTime: Long
    /**
     * syncToFile sets this to fileDuration divided by normalSpeed, truncated to Long.
     */
    var timelineDuration: Long
    var timelineSeekTime: Long
    /**
     * index reads and writes rowIndex, and isSameAs compares it.
     */
    override var rowIndex: Int
    /**
     * Name of the model.
     */
    override val data: String
    /**
     * source reads and replaces this reference; getParent hands scopeModel.copy() to the new
     * instance instead of sharing it.
     */
    override var scopeModel : ProcessScopeModel
    /**
     * Normal speed. Default is 1f.
     *
     */
    var normalSpeed : Float

    /** [normalSpeed] as the speed panel's state (RefreshProgress) reads it. */
    val speed: Float
        get() = normalSpeed
    /**
     * The four file-side values are fixed at construction, and syncToFile reads them to rebuild
     * the timeline fields.
     */
    val fileStartTime : Long
    val fileEndTime : Long
    val fileDuration : Long
    val fileSeekTime: Long

    /**
     * Builds an entry from an id alone: type SPEED, every time and the row at 0, empty data, a
     * NONE scope with id "-1" and speed 1f. These are the same values the serializer supplies for
     * absent elements.
     */
    constructor(uuid: String) : this(
        uuid,
        FeatureTimelineType.SPEED,
        startTime = 0L,
        endTime = 0L,
        timelineDuration = 0L,
        timelineSeekTime = 0L,
        rowIndex = 0,
        "",
        ProcessScopeModel(ScopeType.NONE, "-1"),
        1f,
        0L,
        0L,
        0L,
        0L,
    )

    /**
     * Duration is the same as end time.
     * @see endTime
     */
    override var duration: Long
        get() {
        return endTime
    }
        set(duration) {
        startTime = duration
    }

    /**
     * label returns the uuid, while name returns data.
     */
    override val label: String
        get() {
        return uuid
    }

    /**
     * Name of the model.
     */
    override val name: String
        get() {
        return data
    }

    /**
     * Position is the same as start time.
     * @see startTime
     */
    override val position: Long
        get() {
        return startTime
    }

    override var index: Int
        get() {
        return rowIndex
    }
        set(index) {
        this.rowIndex = index
    }

    /**
     *  Level of the model. This is the same as feature timeline type.
     * @see FeatureTimelineType
     */
    override val level: FeatureTimelineType
        get() {
        return featureTimelineType
    }

    override var source: ProcessScopeModel
        get() {
        return scopeModel
    }
        set(source) {
        this.scopeModel = source
    }

    override fun setStart(endTime: Long) {
        this.endTime = endTime
    }

    override fun setName(name: String) {
        uuid = name
    }

    /**
     * Fields are compared only when other's level equals this entry's type, and then five must
     * match: startTime, rowIndex, endTime, uuid and normalSpeed. data, scopeModel and the timeline
     * and file values are ignored, so isSameAs can be true where equals is false.
     */
    override fun isSameAs(other: Track): Boolean {
        if (this.featureTimelineType == other.level){
            other as SpeedProcessModel
            if (this.startTime == other.startTime &&
                this.rowIndex == other.rowIndex &&
                this.endTime == other.endTime &&
                this.uuid == other.uuid &&
                this.normalSpeed == other.normalSpeed){
                return true
            }
        }
        return false
    }

    /**
     * Returns a new instance with every field passed through unchanged, except scopeModel, which
     * is passed as scopeModel.copy(). Later writes to the new instance's var fields, such as
     * startTime, leave this instance unchanged.
     */
    override fun getParent(): Track {
        return SpeedProcessModel(
            uuid,
            featureTimelineType,
            startTime,
            endTime,
            timelineDuration,
            timelineSeekTime,
            rowIndex,
            data,
            scopeModel.copy(),
            normalSpeed,
            fileStartTime,
            fileEndTime,
            fileDuration,
            fileSeekTime
        )
    }

    override fun update(start: Long, end: Long, keepThumbnail: Boolean) {

    }

    /**
     * normalSpeed is reset to 1f first, so each division below keeps its value apart from the
     * Long-to-Float conversion. That conversion is exact only up to 16,777,216. For example,
     * fileDuration 3000 gives timelineDuration 3000.
     */
    fun syncToFile(){
        normalSpeed = 1f
        timelineDuration = ((fileDuration/normalSpeed).toLong())
        timelineSeekTime = ((fileSeekTime/normalSpeed).toLong())
        // For example, startTime 500 with fileStartTime 1000 and fileEndTime 4000 gives endTime
        // 500 + 3000 = 3500.
        endTime = startTime + (((fileEndTime-fileStartTime)/normalSpeed).toLong())
    }

    /**
     * Takes the fields in the same order as the serializer's descriptor elements 0..13;
     * deserialize calls it with named arguments.
     */
    constructor(
        uuid: String,
        featureTimelineType: FeatureTimelineType,
        startTime: Long,
        endTime: Long,
        timelineDuration: Long,
        timelineSeekTime: Long,
        rowIndex: Int,
        data: String,
        scopeModel: ProcessScopeModel,
        normalSpeed: Float,
        fileStartTime: Long,
        fileEndTime: Long,
        fileDuration: Long,
        fileSeekTime: Long,
    ) : super() {
        this.uuid = uuid
        this.featureTimelineType = featureTimelineType
        this.startTime = startTime
        this.endTime = endTime
        this.timelineDuration = timelineDuration
        this.timelineSeekTime = timelineSeekTime
        this.rowIndex = rowIndex
        this.data = data
        this.scopeModel = scopeModel
        this.normalSpeed = normalSpeed
        this.fileStartTime = fileStartTime
        this.fileEndTime = fileEndTime
        this.fileDuration = fileDuration
        this.fileSeekTime = fileSeekTime
    }

    /**
     * Compares all fourteen stored fields, returning false at the first one that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpeedProcessModel) return false

        if (uuid != other.uuid) return false
        if (featureTimelineType != other.featureTimelineType) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (timelineDuration != other.timelineDuration) return false
        if (timelineSeekTime != other.timelineSeekTime) return false
        if (rowIndex != other.rowIndex) return false
        if (data != other.data) return false
        if (scopeModel != other.scopeModel) return false
        // compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, whereas the == in
        // isSameAs does the opposite.
        if (normalSpeed.compareTo(other.normalSpeed) != 0) return false
        if (fileStartTime != other.fileStartTime) return false
        if (fileEndTime != other.fileEndTime) return false
        if (fileDuration != other.fileDuration) return false
        if (fileSeekTime != other.fileSeekTime) return false

        return true
    }

    /**
     * Combines the same fourteen fields as equals with the multiply-by-31 scheme, so equal
     * instances hash alike. Float.hashCode follows the float's bit pattern, which agrees with the
     * compareTo test in equals.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + featureTimelineType.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + timelineDuration.hashCode()
        result = 31 * result + timelineSeekTime.hashCode()
        // rowIndex is already an Int, so it is added directly.
        result = 31 * result + rowIndex
        result = 31 * result + data.hashCode()
        result = 31 * result + scopeModel.hashCode()
        result = 31 * result + normalSpeed.hashCode()
        result = 31 * result + fileStartTime.hashCode()
        result = 31 * result + fileEndTime.hashCode()
        result = 31 * result + fileDuration.hashCode()
        result = 31 * result + fileSeekTime.hashCode()
        return result
    }

    /**
     * Prints only the four file values and the speed. Two entries with different uuid, type or
     * timeline fields can therefore print the same text.
     */
    override fun toString(): String {
        val speed = this.normalSpeed
        return "SpeedProcessModel{\n\t fileStartTime=$fileStartTime,\n\t fileEndTime=$fileEndTime," +
                "\n\t fileDuration=$fileDuration,\n\t fileSeekTime=$fileSeekTime," +
                "\n\t normalSpeed=$speed\n}"
    }


}
