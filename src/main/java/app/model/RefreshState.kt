package app.model

/** Where the outputs list's load stands (OutputFileState.refreshState). */
enum class RefreshState { NONE, REFRESHING, NEED_REFRESH }
