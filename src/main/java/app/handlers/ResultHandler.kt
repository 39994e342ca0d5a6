package app.handlers

/**
 * The permission request's result callback WatermarkPanel passes when it has none (kind 23): does nothing, as accompanist's default.
 * MediaHelper.mediaPicker's kind 1 is kept by its PickerResultCallback; what it does is not known, and it does nothing too.
 */
class ResultHandler(@Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Unit {
    override fun invoke(granted: Any?) = Unit
}
