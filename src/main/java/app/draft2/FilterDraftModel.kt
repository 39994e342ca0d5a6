package app.draft2

import app.fenberen.ProcessScopeModel
import app.model.Track
import app.state.ObservableValue
import com.bumptech.glide.d_2
import data.models.filterAdjustment.FilterModel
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
     * Returns a separate FilterDraftModel: filterModel and scopeModel are copied, and isSaved and
     * progress are built from their current values rather than passing the same holders.
     */
    override fun getParent(): Track {
        val filterModelCopy = filterModel.copy()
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

    override fun isSameAs(other: Track): Boolean {
        // Checking the timeline type first keeps the cast below from running on a Track of another
        // type; the cast throws if a different class reports the Filter type.
        if (featureTimelineType != other.level) return false
        // Same timeline type implies the same model class
        other as FilterDraftModel
        // Only filterModel.id is compared, not the whole model, and isSaved, progress, scopeModel
        // and data are left out. filterIntensity is compared exactly, so 0.5f and 0.50001f count
        // as different.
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
    override fun setLabel(label: String) { uuid = label }

    override fun update(startTime: Long, endTime: Long, save: Boolean) {
        this.startTime = startTime
        this.endTime = endTime
    }

    override val name: String get() = data
    override var index: Int get() = rowIndex
        set(index) { rowIndex = index }
    override val label: String get() = uuid
    override var source: ProcessScopeModel get() = scopeModel
        set(source) { scopeModel = source }
    override val level: FeatureTimelineType get() = featureTimelineType
    override var duration: Long get() = endTime
        set(duration) { startTime = duration }
    override val position: Long get() = startTime
}
