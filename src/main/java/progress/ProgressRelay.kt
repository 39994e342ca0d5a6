package progress

/** Hands a download's percentage on as a fraction (kind 16: 0 to 1). */
class ProgressRelay(val kind: Int, private val onProgress: (Float) -> Unit) : (Int) -> Unit {
    override fun invoke(percent: Int) {
        onProgress(percent / 100f)
    }
}
