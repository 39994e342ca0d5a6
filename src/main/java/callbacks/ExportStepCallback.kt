package callbacks

/** Hears the steps of an export started from the activity. */
fun interface ExportStepCallback {
    fun onStep(step: Int)
}
