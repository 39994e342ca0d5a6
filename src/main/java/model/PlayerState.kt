package model

/** The export screen's preview player state: not loaded yet, loaded, failed to load (ExportUiEventHandler's PlayerLoadingState). */
enum class PlayerState {
    NONE,
    READY,
    FAILED,
}
