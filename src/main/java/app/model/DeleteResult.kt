package app.model

/** The outcome of the outputs list's last delete (OutputFileState.deleteResult). */
enum class DeleteResult { NONE, SUCCESS, FAILED }
