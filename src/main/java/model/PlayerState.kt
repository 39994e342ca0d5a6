package model

/** The export screen's preview player state. */
enum class PlayerState {
    NONE,
}
