package app.sorting

/** The picker's sort orders under the name the sort menu (BackgroundPanel.sortOptions) uses. */
typealias SortOrder = app.picker.SortOption
