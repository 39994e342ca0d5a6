package clicks

/**
 * The click of WatermarkPanel's share card (kind 21, the one its caller builds): runs the card's
 * click handler it wraps.
 */
class ClickActions(@Suppress("UNUSED_PARAMETER") kind: Int, private val handler: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = handler()
}
