package store

/** A holder of the observable state that WatermarkPanel's item list collects. */
interface StateHolder {
    val state: Any?
}
