package model

/** The thread the editor's work runs on. */
enum class Dispatcher {
    MAIN,
}
