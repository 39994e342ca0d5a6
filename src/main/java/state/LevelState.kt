package state

/** The starting level of WatermarkPanel's slider row, read once when its state is made. */
interface LevelState {
    val initialValue: Float
}
