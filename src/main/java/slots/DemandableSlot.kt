package slots

/** A slot that hands out its preset selector on demand (LambdaDispatcher kind 11). */
class DemandableSlot(private val selector: Selector) {
    fun provide(): Selector = selector

    fun interface Selector {
        fun select(label: PresetLabels): Any?
    }
}
