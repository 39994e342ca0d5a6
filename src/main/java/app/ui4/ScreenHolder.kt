package app.ui4

/**
 * A screen's holder; [source] carries the screen's startup action, which InitTask runs once per
 * process.
 */
class ScreenHolder(val source: Source) {
    fun interface Source {
        fun action()
    }
}
