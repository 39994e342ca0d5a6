package state

/** The app-wide state that the HTTP client is made for; one per process. */
class AppState private constructor() {
    companion object {
        private val instance = AppState()

        @JvmStatic
        fun instance() = instance
    }
}
