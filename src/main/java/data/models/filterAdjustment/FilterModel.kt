package data.models.filterAdjustment

import kotlinx.serialization.Serializable

/**
 * The downloadable filter a filter track applies; tracks tell filters apart by id.
 */
@Serializable
data class FilterModel(
    var id: String = "",
)
