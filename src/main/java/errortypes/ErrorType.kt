package errortypes

enum class ErrorType {
    PREVIOUS_SESSION_CRASH
}
