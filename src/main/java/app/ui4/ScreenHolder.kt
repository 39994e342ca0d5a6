package app.ui4

/**
 * A screen's holder; [source] carries the screen's startup action, which InitTask runs once per
 * process.
 */
class ScreenHolder(val source: Source) {
    /** The screen's state (the crop screen's CropState, as DispatchLambda's crop handles read it). */
    var state: Any? = null

    fun interface Source {
        fun action()
    }
}
