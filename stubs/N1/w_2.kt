// Stands in for androidx.core's ScrollFeedbackProviderCompat.ScrollFeedbackProviderImpl (private there) under its shrunk name N1.w_2.
package N1

interface w_2 {
    fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean)

    fun onScrollProgress(deviceId: Int, source: Int, axis: Int, delta: Int)
}
