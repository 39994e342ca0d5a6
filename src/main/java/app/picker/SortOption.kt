package app.picker

/** The picker's sort orders, in the order the sort menu lists them (BackgroundPanel.sortOptions); label is the row's caption. */
enum class SortOption(val label: String) {
    NAME_A_TO_Z("Name (A to Z)"),
    NAME_Z_TO_A("Name (Z to A)"),
    LARGEST_FIRST("Largest first"),
    SMALLEST_FIRST("Smallest first"),
    NEWEST_DATE_FIRST("Newest first"),
    OLDEST_DATE_FIRST("Oldest first"),
}
