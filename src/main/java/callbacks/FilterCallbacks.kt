package callbacks

import data.models.filterAdjustment.FilterModel

/** The filter panel's (AnnotationLoader variant 12) selected filter and its four callbacks, as its constructor hands them in. */
class FilterCallbacks(
    val selectedFilter: FilterModel,
    val isInvalidApply: () -> Any?,
    val onTappedCancel: () -> Any?,
    val onTappedDone: () -> Any?,
    val onFilterChange: () -> Any?
)
