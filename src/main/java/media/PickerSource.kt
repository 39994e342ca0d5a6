package media

/** The media picker's two extra sources WatermarkPanel's option tile draws (its camera and canvas assets). */
enum class PickerSource {
    CAMERA,
    CANVAS
}
