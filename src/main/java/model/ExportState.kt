package model

/** Whether the editor may start an export (ACTIVE) or one is under way or the screen is closing (INACTIVE). */
enum class ExportState {
    ACTIVE,
    INACTIVE,
}
