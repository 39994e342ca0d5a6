/*
 * Describes a filter placed on the draft timeline as a serializable Track, holding filter
 * settings, category, intensity, time bounds, row and scope, plus observable saved and progress
 * values. The Track overrides map the generic timeline API onto these constructor properties, so
 * index, label, source, level, name and position read or write them directly. getParent builds a
 * duplicate entry and isSameAs compares two entries field by field. The internal constructor lets
 * FilterDraftModelSerializer pass a presence mask: for example, presentMask 0x21 keeps the given
 * filterModel and uuid and gives every other property its default.
 */
package app.draft2

import app.fenberen.ProcessScopeModel
import app.model.Track
import app.state.ObservableValue
import com.bumptech.glide.d_2
import data.models.filterAdjustment.FilterModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import serializers.BooleanWrapperSerializer
import serializers.FloatWrapperSerializer
import kotlinx.serialization.Serializable
import model.FeatureTimelineType
import model.ScopeType

/**
 * Timeline entry for a filter applied to a time range of the draft.
 */
@Serializable
data class FilterDraftModel(
    var filterModel: FilterModel = FilterModel(),
    val isSaved: ObservableValue<Boolean> = d_2.b(false),
    val progress: ObservableValue<Float> = d_2.b(0f),
    var categoryName: String = "",
    var filterIntensity: Float = 0f,
    override var uuid: String = "-1",
    override val featureTimelineType: FeatureTimelineType = FeatureTimelineType.Filter,
    override var startTime: Long = 0,
    override var endTime: Long = 0,
    override var rowIndex: Int = 0,
    override val data: String = "Filter",
    var folderPath: String = "",
    var filePath: String = "",
    override var scopeModel: ProcessScopeModel = ProcessScopeModel(ScopeType.NONE, "-1"),
) : Track() {

    /**
     * Builds a new FilterDraftModel carrying every property of this one, so later writes to the
     * duplicate's var fields leave this entry's fields unchanged.
     */
    override fun getParent(): Track {
        val filterModelCopy = filterModel.copy()
        // isSaved and progress hand only their current value to d_2.b, not the ObservableValue
        // objects themselves.
        val isSavedCopy = d_2.b(isSaved.value)
        val progressCopy = d_2.b(progress.value)
        val scopeModelCopy = scopeModel.copy()

        return FilterDraftModel(
            filterModel = filterModelCopy,
            isSaved = isSavedCopy,
            progress = progressCopy,
            categoryName = categoryName,
            filterIntensity = filterIntensity,
            uuid = uuid,
            featureTimelineType = featureTimelineType,
            startTime = startTime,
            endTime = endTime,
            rowIndex = rowIndex,
            data = data,
            folderPath = folderPath,
            filePath = filePath,
            scopeModel = scopeModelCopy,
        )
    }

    /**
     * Two entries match when type, bounds, row, uuid, filter id, intensity, category and both
     * paths agree. isSaved, progress, data and scopeModel are not compared. The filter model is
     * compared by id alone, so entries with different settings but the same id still match. Float
     * equality means a NaN intensity never matches.
     */
    override fun isSameAs(other: Track): Boolean {
        // An entry of another timeline type returns false here, before the cast below is reached.
        if (featureTimelineType != other.level) return false
        // Same timeline type implies the same model class
        other as FilterDraftModel
        return startTime == other.startTime &&
                rowIndex == other.rowIndex &&
                endTime == other.endTime &&
                uuid == other.uuid &&
                filterModel.id == other.filterModel.id &&
                filterIntensity == other.filterIntensity &&
                categoryName == other.categoryName &&
                folderPath == other.folderPath &&
                filePath == other.filePath
    }

    override fun setStart(start: Long) { endTime = start }
    /**
     * setLabel and label both use uuid, so relabelling changes the identity that isSameAs
     * compares.
     */
    override fun setLabel(label: String) { uuid = label }

    /**
     * Writes both bounds exactly as given, with no ordering or clamping applied here.
     */
    override fun update(startTime: Long, endTime: Long, save: Boolean) {
        this.startTime = startTime
        this.endTime = endTime
    }

    override val name: String get() = data
    /**
     * index reads and writes rowIndex, which is one of the fields isSameAs compares.
     */
    override var index: Int get() = rowIndex
        set(index) { rowIndex = index }
    override val label: String get() = uuid
    /**
     * source is another name for scopeModel, so assigning it replaces the scope that getParent
     * copies.
     */
    override var source: ProcessScopeModel get() = scopeModel
        set(source) { scopeModel = source }
    /**
     * level is the val featureTimelineType, fixed at construction and Filter by default; isSameAs
     * checks it first.
     */
    override val level: FeatureTimelineType get() = featureTimelineType
    override var duration: Long get() = endTime
        set(duration) { startTime = duration }
    /**
     * position reports startTime.
     */
    override val position: Long get() = startTime

    // FilterDraftModelSerializer's constructor: a value whose bit (1 shl its element index) is not
    // set in presentMask takes the default above.
    internal constructor(
        presentMask: Int,
        filterModel: FilterModel?,
        isSaved: ObservableValue<Boolean>?,
        progress: ObservableValue<Float>?,
        categoryName: String?,
        filterIntensity: Float,
        uuid: String?,
        featureTimelineType: FeatureTimelineType?,
        startTime: Long,
        endTime: Long,
        rowIndex: Int,
        data: String?,
        folderPath: String?,
        filePath: String?,
        scopeModel: ProcessScopeModel?
    ) : this(
        if ((presentMask and 1) == 0) FilterModel() else filterModel!!,
        if ((presentMask and 2) == 0) d_2.b(false) else isSaved!!,
        if ((presentMask and 4) == 0) d_2.b(0f) else progress!!,
        if ((presentMask and 8) == 0) "" else categoryName!!,
        if ((presentMask and 0x10) == 0) 0f else filterIntensity,
        if ((presentMask and 0x20) == 0) "-1" else uuid!!,
        if ((presentMask and 0x40) == 0) FeatureTimelineType.Filter else featureTimelineType!!,
        if ((presentMask and 0x80) == 0) 0 else startTime,
        if ((presentMask and 0x100) == 0) 0 else endTime,
        if ((presentMask and 0x200) == 0) 0 else rowIndex,
        if ((presentMask and 0x400) == 0) "Filter" else data!!,
        if ((presentMask and 0x800) == 0) "" else folderPath!!,
        if ((presentMask and 0x1000) == 0) "" else filePath!!,
        if ((presentMask and 0x2000) == 0) ProcessScopeModel(ScopeType.NONE, "-1") else scopeModel!!
    )

    /**
     * Holds seven entries, for indices 0 through 6, in the order of the primary constructor's
     * first seven parameters. PUBLICATION mode lets racing first reads each build a serializer,
     * while only one value is kept.
     */
    companion object {
        // Element serializers by descriptor index, created lazily; FilterDraftModelSerializer reads
        // the featureTimelineType one (index 6)
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { FilterModel.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { BooleanWrapperSerializer },
            lazy(LazyThreadSafetyMode.PUBLICATION) { FloatWrapperSerializer },
            lazy(LazyThreadSafetyMode.PUBLICATION) { String.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { Float.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { String.serializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { FeatureTimelineType.serializer() },
        )
    }
}
