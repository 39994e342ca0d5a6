package common

/** Outcome of the export screen's last operation: nothing to show, done, or failed (the status card's error look). */
enum class OperationStatus {
    NONE,
    SUCCESS,
    FAILED,
}
