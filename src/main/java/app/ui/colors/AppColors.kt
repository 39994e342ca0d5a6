package app.ui.colors

/** The palette the media picker's header (mediapicker.ui.RecentFilesPicker) reads: AppTheme's. */
typealias AppColors = theme.AppTheme
