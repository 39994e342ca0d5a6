package model

/** The track the add button's picked videos go to (EditorViewModel.threadType): the main track or the overlays (PipEditor). */
enum class Dispatcher {
    MAIN,
    OVERLAY,
}
