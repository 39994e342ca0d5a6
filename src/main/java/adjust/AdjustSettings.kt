package adjust

import app.state.ObservableValue

/** The range, strength and balance that WatermarkPanel's syncSliders copies into its sliders. */
interface AdjustSettings {
    val range: Range
    val strength: ObservableValue<Float>
    val balance: ObservableValue<Float>

    /** The two ends of the range. */
    interface Range {
        val start: Float
        val end: Float
    }
}
