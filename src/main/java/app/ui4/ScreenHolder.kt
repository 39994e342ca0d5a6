package app.ui4

/**
 * A screen's holder; [source] carries the screen's startup action, which InitTask runs once per
 * process.
 */
class ScreenHolder(val source: Source) {
    /** The screen's state (the crop screen's CropState, as DispatchLambda's crop handles read it). */
    var state: Any? = null

    /** state under the name the crop screen's ratio fit (EditorTaskLambda 9) reads it by. */
    val cropState: Any? get() = state

    /** A lazy row's items (cross_promo MultiCaseLambda kind 4); nothing here sets them. */
    var items: Any? = null

    /** The refresh a slider asks for after a change (cross_promo MultiCaseLambda kind 5; no caller tells what it redraws): nothing. */
    fun refresh() {}

    /** The screen in compiled form, as its restart (MultiLambda kind 27) draws it; no caller tells what it shows: nothing. */
    @Suppress("UNUSED_PARAMETER")
    fun content(changed: Int, composer: f0.r_2) {}

    fun interface Source {
        fun action()
    }
}
