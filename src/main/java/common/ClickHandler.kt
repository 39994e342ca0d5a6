package common

/**
 * The click of WatermarkPanel's camera/canvas option tile (kind 22, the one its caller builds): runs
 * the remembered action it wraps.
 */
class ClickHandler(@Suppress("UNUSED_PARAMETER") kind: Int, private val action: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = action()
}
