package variant

/** A filter of a filter group (app.filters.FilterGroup), named by its package; a cell applies a copy. */
class FilterVariant(var packageName: String = "") {
    companion object {
        fun copyOf(variant: FilterVariant) = FilterVariant(variant.packageName)
    }
}
