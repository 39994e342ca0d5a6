package model

/** A video load's outcome, as the effect preview's load (effect.FontLoader) sets it: READY once the player opened the path, else FAILED. */
enum class LoadStatus {
    READY,
    FAILED,
}
