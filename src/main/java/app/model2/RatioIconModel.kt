package app.model2

import kotlinx.serialization.Serializable

/**
 * The serializer repeats these defaults by hand, so change both together.
 */
@Serializable(with = RatioIconModelSerializer::class)
data class RatioIconModel(
    var id: Int = -1,
    var ratio: String = "Custom",
    var ratioIconTitle: String = "ic_custom.png",
    var ratioH: Float = 0f,
    var ratioW: Float = 0f,
    var customwidth: Float = 0f,
    var customheight: Float = 0f
) {
    /** The ratio's id, as the canvas-ratio sheet reads it (-1: none chosen yet). */
    val ratioId: Int
        get() = id
    // The ratio's sides under the names the export preview (BackgroundPanel.drawPreview) reads
    val width: Float get() = ratioW
    val height: Float get() = ratioH
    // and under the names the crop ratio fit (EditorTaskLambda 9) reads
    val ratioWidth: Float get() = ratioW
    val ratioHeight: Float get() = ratioH
    // and the icon and label under the names the ratio buttons (ContentLambdaDispatcher) read
    val iconName: String get() = ratioIconTitle
    val text: String get() = ratio

    /** Width over height; 0 for the free ratio, which has no sides. */
    fun aspectRatio(): Float = if (ratioH == 0f) 0f else ratioW / ratioH

    companion object {
        /** A copy of [preset], as PlayerSurface's crop state starts from (the copy's default arguments form). */
        fun fromPreset(preset: RatioIconModel): RatioIconModel = preset.copy()

        /** The same copy, under the name the crop sheet's reset calls (EditorTaskLambda). */
        fun fromOption(option: RatioIconModel): RatioIconModel = fromPreset(option)

        /** The same copy, as the canvas ratio sheet starts from the default ratio (EditorContext.CanvasRatioSheet). */
        fun of(preset: RatioIconModel): RatioIconModel = fromPreset(preset)
    }
}
