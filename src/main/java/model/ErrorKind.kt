package model

/** Why a call to the content server failed: no answer or an unreadable one, a failing status, or a refused token (401). */
enum class ErrorKind {
    TransportError,
    ServerError,
    BadToken,
}
