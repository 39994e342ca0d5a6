package state

/** What the export dialog's scrim shows (FaqVisibilityLambda, ExportDialog.uiState): its settings. */
enum class ScreenState { SETTINGS }
