package app.filters

import variant.FilterVariant

/** A named group of filters, a chip of the filter sheet (app.filter.FilterViewModel); its variants fill the grid. */
class FilterGroup(val name: String = "", val variants: List<FilterVariant>? = null)
