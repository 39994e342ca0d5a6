package state

/** The app-wide state that the HTTP client is made for; one per process. */
class AppState private constructor() {
    companion object {
        private val instance = AppState()

        @JvmStatic
        fun instance() = instance

        /** The instance, under the name TransitionViewModel reads it by (as DataManager). */
        @JvmStatic
        fun getInstance() = instance
    }
}
