package app.model2

import android.content.Context
import app.fenberen.ProcessScopeModel
import app.media.MediaInfo
import app.fenberen.SpeedProcessModel
import app.fenberen.TransitionProcessModel
import app.draft2.AdjustmentDraftModel
import app.draft2.FilterDraftModel
import app.debug.DebugFlags
import app.events.EventType
import app.report.BugReportHelper
import app.slider.defaults.MediaFileManager
import model.FeatureTimelineType
import model.ScopeType
import app.model.Track
import app.state.ObservableValue
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Clip on the timeline: startTime/endTime place it, seekTime is its offset into the file, and
 * fileStartTime/fileEndTime are the trimmed file range.
 */
@Serializable
data class FileConfigModel(
    var fileUri: String = "",
    var reversedFilePath: String? = null,
    @JvmField var isVideoReversed: Boolean = false,
    var reversedUUID: String? = null,
    var compressedUri: String? = null,
    var fileName: String = "",
    var fileWidth: Int = 1,
    var fileHeight: Int = 1,
    var fileSize: String = "",
    var rotation: Float = 0f,
    override var duration: Long = 0,
    var fileStartTime: Long = 0,
    var fileEndTime: Long = 0,
    var fileDuration: Long = 0,
    var fileSeekTime: Long = 0,
    var seekTime: Long = 0,

    var filterProcessModel: FilterDraftModel = FilterDraftModel(),
    var adjustProcessModel: AdjustmentDraftModel = AdjustmentDraftModel(),
    var transitionProcessModel: TransitionProcessModel = TransitionProcessModel(),
    var speedProcessModel: SpeedProcessModel = SpeedProcessModel(UUID.randomUUID().toString()),

    // Track Interface Properties
    override var uuid: String = "-1",
    override var startTime: Long = 0,
    override var endTime: Long = 0,
    override var featureTimelineType: FeatureTimelineType = FeatureTimelineType.VIDEO,
    override var rowIndex: Int = 0,
    override var data: String = "",
    override var scopeModel: ProcessScopeModel = ProcessScopeModel(ScopeType.NONE, "-1"),
    var forceRecompose: ObservableValue<Boolean> = ObservableValue(false),
) : Track() {

    /** The file's size as the draft loader reads it (fileWidth, fileHeight). */
    val width: Float
        get() = fileWidth.toFloat()

    val height: Float
        get() = fileHeight.toFloat()

    /** The clip's id, as the editor's feature composables read the selected clip's. */
    val id: String
        get() = uuid

    /** The transition into the next clip. */
    var transition: TransitionProcessModel
        get() = transitionProcessModel
        set(value) {
            transitionProcessModel = value
        }

    /** The clip's id and its transition under the names the transition panel reads and sets them by. */
    val fileUuid: String
        get() = uuid

    var transitionModel: TransitionProcessModel
        get() = transitionProcessModel
        set(value) {
            transitionProcessModel = value
        }

    /** The clip's key, timeline duration, source duration and uri, as the timeline (TimelineViewModel) reads them. */
    val videoFileName: String
        get() = uuid

    val videoDuration: Long
        get() = getTimelineDuration()

    val fullDuration: Long
        get() = fileDuration

    val uri: String
        get() = fileUri

    /** The clip's speed model and its length, as the speed panel's state (RefreshProgress) reads them. */
    val playback: SpeedProcessModel
        get() = speedProcessModel

    fun getDurationMs(): Long = duration

    fun durationMs(): Long = duration

    /** The clip's id and timeline duration, as the clip progress row (AnnotationLoader) calls them. */
    fun uuid(): String = uuid

    fun duration(): Long = getTimelineDuration()

    /**
     * The id a volume track names the clip by, and the clip's own volume (100 %: a change to it is a
     * volume track), as the volume panel (AnnotationLoader variant 8) scopes and starts its track.
     */
    fun trackId(): String = uuid

    val volume: Float
        get() = 100f

    init {
        // Without a file range yet, take it over from the timeline range
        if (fileStartTime == 0L &&
            fileEndTime == 0L &&
            fileDuration == 0L &&
            fileSeekTime == 0L
        ) {
            fileStartTime = startTime
            fileEndTime = endTime
            fileDuration = duration
            fileSeekTime = seekTime
            speedProcessModel.syncToFile()
        }
    }

    override fun getActiveUuid(): String {
        if (isVideoReversed) {
            // Throws if the clip is marked reversed while reversedUUID is null; toggleReversed
            // sets the UUID before the first reversal.
            return reversedUUID!!
        }
        return uuid
    }

    override fun isSameTrack(other: Track): Boolean {
        // Throws ClassCastException when other is not a FileConfigModel.
        other as FileConfigModel
        return startTime == other.startTime &&
            endTime == other.endTime &&
            seekTime == other.seekTime &&
            getActiveUuid() == other.getActiveUuid() &&
            transitionProcessModel.isSameTransition(other.transitionProcessModel)
    }

    override fun updateTimeRange(newStartTime: Long, newEndTime: Long, shiftSeekTime: Boolean) {
        // When both ends move, the range is applied as is, and seekTime, clamping and the file
        // range stay untouched.
        if (newStartTime != startTime && newEndTime != endTime) {
            startTime = newStartTime
            endTime = newEndTime
            return
        }
        // With shiftSeekTime, pulling the end in moves the seek offset by the same amount, e.g.
        // end 5000 to 4000 adds 1000.
        seekTime += if (shiftSeekTime) endTime - newEndTime else 0L
        if (seekTime > duration) {
            seekTime = duration - 1000000L
        }
        // A negative offset is reset to 0 and the new range is dropped.
        if (seekTime < 0L) {
            seekTime = 0L
            return
        }
        startTime = newStartTime
        endTime = newEndTime
        // The range may not run past what is left of the file after the seek offset
        val available = duration - seekTime
        if (newEndTime - newStartTime > available) {
            // E.g. duration 10000, seekTime 4000: available is 6000, so range 2000..9000 ends at
            // 8000.
            endTime = available + newStartTime
        }
        // The file range follows the clamped timeline range.
        fileStartTime = newStartTime
        fileEndTime = endTime
    }

    override fun deepCopy(): FileConfigModel {
        return copy(
            filterProcessModel = filterProcessModel.getCopy() as FilterDraftModel,
            adjustProcessModel = adjustProcessModel.getCopy() as AdjustmentDraftModel,
            speedProcessModel = speedProcessModel.getCopy() as SpeedProcessModel,
            transitionProcessModel = transitionProcessModel.copy(),
            scopeModel = scopeModel.copy(),
            forceRecompose = ObservableValue(forceRecompose.value),
        )
    }

    override fun getCopy(): FileConfigModel = deepCopy()

    override fun duplicate(): FileConfigModel = deepCopy()

    fun getTrimmedDuration(): Long {
        val diff = fileEndTime - fileStartTime
        // Never negative: a reversed range is reported when a writer is set, and 1 is returned
        // either way. An empty range gives 0.
        if (diff < 0) {
            val reportData = mapOf<String, Any>(
                "endTime" to fileEndTime,
                "startTime" to fileStartTime,
                "fileUri" to fileUri,
                "fileSize" to fileSize,
                "duration" to duration,
            )
            val reportFields = BugReportHelper.buildReportFields(EventType.TIMELINE)
            DebugFlags.reportWriter?.writeReportToDatabase(
                reportData,
                reportFields
            )
            return 1
        }
        return diff
    }

    fun getTimelineDuration(): Long {
        val diff = endTime - startTime
        // Same guard as getTrimmedDuration, applied to the timeline range.
        if (diff < 0) {
            val reportData = mapOf<String, Any>(
                "endTime" to endTime,
                "startTime" to startTime,
                "fileUri" to fileUri,
                "fileSize" to fileSize,
                "duration" to duration,
            )
            val reportFields = BugReportHelper.buildReportFields(EventType.TIMELINE)
            DebugFlags.reportWriter?.writeReportToDatabase(
                reportData,
                reportFields
            )
            return 1
        }
        return diff
    }

    /** Takes the source clip's file and place on the timeline, and the probed size, length and rotation. */
    fun initialize(info: MediaInfo, source: FileConfigModel, context: Context) {
        fileUri = source.fileUri
        fileName = source.fileName
        fileSize = source.fileSize
        uuid = source.uuid
        fileWidth = info.width
        fileHeight = info.height
        rotation = info.rotation
        duration = info.duration
        startTime = source.startTime
        endTime = source.startTime + info.duration
        fileStartTime = 0L
        fileEndTime = info.duration
        fileDuration = info.duration
    }

    fun getPlayablePath(): String {
        return when {
            // Reversed playback needs reversedFilePath, which is set by toggleReversed.
            this.isVideoReversed -> reversedFilePath!!
            compressedUri != null -> compressedUri!!
            else -> fileUri
        }
    }

    fun toggleReversed() {
        this.isVideoReversed = isVideoReversed.not()

        if (this.reversedUUID == null) {
            this.reversedUUID = UUID.randomUUID().toString()
            // Created once, from the same source getPlayablePath prefers. Later toggles reuse this
            // path and UUID.
            this.reversedFilePath = MediaFileManager.buildReversedVideoPath(compressedUri ?: fileUri)
        }

        // Mirrors the offset for reversed playback, e.g. duration 10000, range 3000, seek 2000
        // gives 5000. Toggling twice restores it while duration and range are unchanged.
        seekTime = (duration - (endTime - startTime)) - seekTime
    }

    companion object {
        // Element serializers by descriptor index; only featureTimelineType's (index 23) is made
        // here, lazily, for FileConfigModelSerializer
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOfNulls<Lazy<KSerializer<*>>>(28).also {
            it[23] = lazy(LazyThreadSafetyMode.PUBLICATION) { FeatureTimelineType.serializer() }
        }
    }
}
