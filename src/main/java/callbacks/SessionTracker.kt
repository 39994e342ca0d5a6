package callbacks

/** Times one FFmpeg session of an export. */
class SessionTracker(val name: String) {
    val startTime = System.currentTimeMillis()

    fun elapsedMillis(): Long = System.currentTimeMillis() - startTime
}
