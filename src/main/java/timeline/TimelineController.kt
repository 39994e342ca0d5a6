package timeline

import app.state.ObservableValue

/** The timeline's zoom step (app.callbacks.DispatchLambda 19 sets it from the zoom slider): a base and a largest step, the step state and the settings copy. */
class TimelineController(val baseStep: Long, val maxStep: Long, val stepValue: ObservableValue<Any?>, val settings: Settings) {
    class Settings {
        var step: Long = 0L
    }
}
