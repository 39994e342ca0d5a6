package app.sheets

import androidx.compose.runtime.Composable

/** What the panel's bottom sheet (BackgroundPanel.bottomSheet) shows: its content. */
class SheetModel(val content: @Composable () -> Unit)
