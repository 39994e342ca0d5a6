package split

/** Hears that the split pass of a long video's reverse failed (DispatchRunnable kind 3). */
interface SplitListener {
    fun onFailure(message: String)
}
