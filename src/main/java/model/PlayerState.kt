package model

/** The export screen's preview player state (READY and FAILED: its load's end, as ExportUiEventHandler reads them). */
enum class PlayerState {
    NONE,
    READY,
    FAILED,
}
