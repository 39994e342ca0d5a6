/*
 * Four error kinds, whose names ErrorLogBuilder turns into report lines.
 */
package errortypes

enum class ErrorType {
    PREVIOUS_SESSION_CRASH,
    EMPTY_FILE_LIST,
    INVALID_ZIP,
    NATIVE
}
