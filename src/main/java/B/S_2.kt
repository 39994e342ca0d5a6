package B

import androidx.compose.runtime.MutableState

/**
 * The level slider's onValueChange in WatermarkPanel's slider row (kind 12, the one its caller
 * builds): it holds only the level, and the slider's value becomes the level.
 */
class S_2(private val level: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        level.value = value
        return Unit
    }
}
