package app.picker.item

/** An item WatermarkPanel's bind draws: the two pieces of data its bound item reads. */
interface PickerItem {
    val primaryData: Any?
    val secondaryData: Any?
}
