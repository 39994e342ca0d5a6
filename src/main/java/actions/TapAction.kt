package actions

/** The tap of WatermarkPanel's TapButton (kind 10, the one its caller builds): runs the onTapped it wraps. */
class TapAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val onTapped: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = onTapped()
}
