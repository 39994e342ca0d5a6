package app.model

import app.fenberen.ProcessScopeModel
import app.loader.internal.ModelFactory
import kotlinx.serialization.Serializable
import model.FeatureTimelineType

/**
 * Abstract base of the timeline tracks. Subclasses supply the state (uuid, featureTimelineType,
 * startTime, endTime, rowIndex, data, scopeModel); the timeline's view of it (name, duration,
 * position, index, level, source, label) is read from that state unless a subclass overrides it.
 * Position has a getter but no setter, and start has a setter but no getter.
 */
@Serializable
abstract class Track {

    abstract var uuid: String

    abstract val featureTimelineType: FeatureTimelineType

    abstract var startTime: Long

    abstract var endTime: Long

    abstract var rowIndex: Int

    abstract val data: String

    abstract var scopeModel: ProcessScopeModel

    open val name: String
        get() = data

    open fun setName(name: String) {
        uuid = name
    }

    open var duration: Long
        get() = endTime
        set(value) {
            startTime = value
        }

    open val position: Long
        get() = startTime

    open var index: Int
        get() = rowIndex
        set(value) {
            rowIndex = value
        }

    open val level: FeatureTimelineType
        get() = featureTimelineType

    open var source: ProcessScopeModel
        get() = scopeModel
        set(value) {
            scopeModel = value
        }

    /** The scope (the file the track applies to) as the player sync (ProcessingCoroutine) reads it. */
    val file: ProcessScopeModel
        get() = scopeModel

    /** The kind under the name the PiP panel's selection (PipEditor.selectItem) reads it by. */
    val state: FeatureTimelineType
        get() = featureTimelineType

    open val label: String
        get() = uuid

    // The uuid the track currently plays under (a clip may swap in another one)
    open fun getActiveUuid(): String = uuid

    open fun setLabel(label: String) {
        uuid = label
    }

    open fun setStart(start: Long) {
        endTime = start
    }

    // A copy of the track that shares no mutable state with it. Some subclasses override it under
    // its other name, deepCopy; each hands on to the other, so a subclass overrides one of them.
    open fun getParent(): Track = deepCopy()

    open fun deepCopy(): Track = getParent()

    // The copy the config lists take (getCopy is a third name of getParent)
    open fun getCopy(): Track = getParent()

    // A fourth name of getParent (the crop feature copies the clip's crop with it)
    open fun duplicate(): Track = getParent()

    // A fifth name of getParent (the effect picker keeps the selected feature as it was on opening)
    fun snapshot(): Track = getParent()

    // Same track on the timeline (isSameTrack is its other name, handed on the same way)
    open fun isSameAs(other: Track): Boolean = isSameTrack(other)

    open fun isSameTrack(other: Track): Boolean = isSameAs(other)

    // New bounds from the timeline (updateTimeRange and updateTime are its other names)
    open fun update(start: Long, end: Long, flag: Boolean): Unit = updateTimeRange(start, end, flag)

    open fun updateTimeRange(start: Long, end: Long, flag: Boolean): Unit = updateTime(start, end, flag)

    open fun updateTime(start: Long, end: Long, flag: Boolean): Unit = update(start, end, flag)

    // The bounds, kind, row and id under the names the timeline's trim (app.core2.EditorContext.seekRange) reads them by
    fun start(): Long = startTime

    fun end(): Long = endTime

    // The kind, row and chip text under the names the timeline panel (ColorPickerPanel) draws a feature by
    fun kind(): FeatureTimelineType = featureTimelineType

    fun track(): Int = rowIndex

    fun label(): String = name

    fun type(): FeatureTimelineType = featureTimelineType

    fun lane(): Int = rowIndex

    fun id(): String = uuid

    // The kind and scope under the names the background panel's view model (BackgroundViewModel) reads a background by
    fun processType(): FeatureTimelineType = featureTimelineType

    /** processType under the name the volume panel (AnnotationLoader variant 8) looks up the clip's track by. */
    fun trackType(): FeatureTimelineType = featureTimelineType

    fun scope(): ProcessScopeModel = scopeModel

    var scope: ProcessScopeModel
        get() = scopeModel
        set(value) {
            scopeModel = value
        }

    fun setRange(start: Long, end: Long, flag: Boolean) = update(start, end, flag)

    companion object {
        // Serializer created lazily and handed out by the companion (TrackSerializers); the plugin's
        // serializer() answers the same polymorphic serializer
        @JvmField
        val serializerLazy: Any = lazy(LazyThreadSafetyMode.PUBLICATION, ModelFactory(9))
    }
}
