package variant

/** A filter of a filter group (app.filters.FilterGroup), named by its package (its asset's URL); a cell applies a copy, equal to it. */
data class FilterVariant(var packageName: String = "") : java.io.Serializable {
    companion object {
        fun copyOf(variant: FilterVariant) = FilterVariant(variant.packageName)
    }
}
