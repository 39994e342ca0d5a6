package model

/** How the export screen's draft player ended its load (ExportUiEventHandler: either one ends the wait). */
enum class PlayerLoadingState {
    READY,
    FAILED,
}
