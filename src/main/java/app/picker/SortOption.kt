package app.picker

/** The picker's sort orders, in the order the sort menu lists them (BackgroundPanel.sortOptions). */
enum class SortOption {
    NAME_A_TO_Z,
    NAME_Z_TO_A,
    LARGEST_FIRST,
    SMALLEST_FIRST,
    NEWEST_DATE_FIRST,
    OLDEST_DATE_FIRST,
}
