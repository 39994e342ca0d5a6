/*
 * Models one audio clip on the timeline: the file it plays, the span from startTime to endTime it
 * covers, and seekTime, the offset into the file where playback begins. Track's members are mapped
 * onto these fields. update() is the trim path. A one-edge cut keeps startTime minus seekTime (the
 * timeline point of the file's start) fixed, and it clamps a drag past either end of the file.
 * getParent builds a duplicate, and isSameAs compares clips field by field.
 */
package app.draft2

import app.fenberen.ProcessScopeModel
import app.model.Track
import app.state.ObservableValue
import com.bumptech.glide.d_2
import filemodels.AudioFileModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.FeatureTimelineType
import model.ScopeType
import serializers.BooleanWrapperSerializer

/**
 * Every constructor parameter has a default, so a decoded record may omit any of them;
 * forceRecompose is encoded through BooleanWrapperSerializer.
 */
@Serializable
data class AudioFileDraftModel(
    var fileModel: AudioFileModel = AudioFileModel(),
    var seekTime: TimeMs = 0L,
    var volume: Int = 100,
    override var uuid: String = "-1",
    override var featureTimelineType: FeatureTimelineType = FeatureTimelineType.Audio,
    override var startTime: TimeMs = 0L,
    override var endTime: TimeMs = 0L,
    override var rowIndex: Int = 0,
    override var data: String = "",
    override var scopeModel: ProcessScopeModel = ProcessScopeModel(ScopeType.NONE, "-1"),

    @Serializable(with = BooleanWrapperSerializer::class)
    var forceRecompose: ObservableValue<Boolean> = d_2.b(false),
) : Track() {
    /**
     * source and scopeModel are the same value, so a write through either one is seen by both.
     */
    override var source: ProcessScopeModel
        get() = scopeModel
        set(value) {
            this.scopeModel = value
        }
    override val position: Long
        get() = startTime
    override val level: FeatureTimelineType
        get() = featureTimelineType
    override val label: String
        get() = uuid
    /**
     * Builds a new instance from the current values, running fileModel and scopeModel through
     * their copy() and rebuilding forceRecompose with d_2.b from its current value instead of
     * passing this object.
     */
    override fun getParent(): Track {
        return AudioFileDraftModel(
            fileModel.copy(),
            seekTime,
            volume,
            uuid,
            featureTimelineType,
            startTime,
            endTime,
            rowIndex,
            data,
            scopeModel.copy(),
            d_2.b(forceRecompose.value)
        )
    }
    override val name: String
        get() = data
    override fun setName(value: String) {
            this.uuid = value
        }

    /** The audio file's own length, the most the timeline's trim lets it span. */
    val sourceDuration: Long
        get() = fileModel.duration

    /** Its length on the timeline (the trim sums the sound items' lengths before the one it resizes). */
    fun duration(): Long = endTime - startTime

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
     * Returns the start and end offsets inside the file: seekTime, and seekTime plus the clip's
     * length. For example, seekTime 2000, startTime 5000 and endTime 8000 give (2000, 5000).
     */
    fun getSeekAndDuration(): Pair<Long, Long> {
        return Pair(seekTime, endTime - startTime + seekTime)
    }


    /**
     * other is cast only after the levels match, so a non-audio Track at the same level makes the
     * cast throw. data, scopeModel and forceRecompose are not compared.
     */
    override fun isSameAs(other: Track): Boolean {
        return (
                featureTimelineType == other.level && (other as AudioFileDraftModel)
                    .let {
                        this.fileModel.fileUri == it.fileModel.fileUri &&
                                this.seekTime == it.seekTime &&
                                this.volume == it.volume &&
                                this.startTime == it.startTime &&
                                this.rowIndex == it.rowIndex &&
                                this.endTime == it.endTime &&
                                this.uuid == it.uuid
                    }
                )
    }

    override fun setStart(x: Long) {
        this.endTime = x
    }

    /**
     * position acts as the new start and newDuration as the new end, as the comparisons with
     * startTime and endTime show.
     */
    override fun update(position: TimeMs, newDuration: TimeMs, cutRight: Boolean) {
        // both edges moved: take the new bounds as they are
        if (position != startTime && newDuration != endTime) {
            startTime = position
            endTime = newDuration
            return
        }
        // either cut left or cut right; true when the cut goes past the file's bounds
        val exceeds = if (newDuration == endTime) {
            (position < startTime
                    && (startTime - position) >= seekTime)
        } else {
            (position == startTime &&
                    newDuration > endTime &&
                    (newDuration - (startTime - seekTime)) > fileModel.duration)
        }

        // Clamp cases. Take startTime 5000, seekTime 2000 and a file of length 10000. A left drag
        // to 2500 gives startTime 3000 and seekTime 0. A right drag to 14000 gives endTime 3000 +
        // 10000 = 13000. Only one of the two blocks can run, because only one edge moved.
        if (exceeds) {
            if (position < startTime) {
                startTime -= seekTime
                seekTime = 0L
            }
            if (newDuration > endTime) {
                endTime = startTime - seekTime + fileModel.duration
            }
            return
        }
        // In-range cut: seekTime shifts by the same amount the start moves, so startTime -
        // seekTime stays fixed. For example, moving start 5000 to 4000 with seekTime 2000 gives
        // seekTime 1000. A right-only cut leaves seekTime as it is.
        seekTime = position - startTime + seekTime
        startTime = position
        endTime = newDuration
    }


    /**
     * All five lazies yield the same serializer. In PUBLICATION mode, concurrent first reads may
     * each run the initializer, but only one result is kept.
     */
    companion object {
        // Element serializers built lazily, by property index (only featureTimelineType's, index
        // 4, needs one)
        @JvmField
        val serializers: Array<Lazy<KSerializer<FeatureTimelineType>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { FeatureTimelineType.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { FeatureTimelineType.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { FeatureTimelineType.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { FeatureTimelineType.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { FeatureTimelineType.serializer() },
        )
    }
}
