package app.ui

/** The app theme (theme.AppTheme: scheme, the palette in force) under the name the picker list (billing.MediaPickerView) reads it by. */
typealias AppColors = theme.AppTheme
