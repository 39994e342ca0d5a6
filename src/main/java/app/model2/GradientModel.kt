package app.model2

import kotlinx.serialization.Serializable

/**
 * Unset id is -1; the two color entries and angle default to zero.
 */
@Serializable(with = GradientModelSerializer::class)
data class GradientModel(
    // init with -1
    val id: Int = -1,
    val colors: ArrayList<Long> = arrayListOf(0L, 0L),
    val angle: Float = 0f,
    // file configurations
    val folderPath: String = "GRADIENT_FILES",
    var filePath: String = "Gradient_0.png",
    var fileURL: String? = null
) {
    /**
     * The preset tables' form (EditorModelProvider): defaultsMask is the compiled defaults mask, whose
     * bits 3..5 (56) leave folderPath, filePath and fileURL at their defaults; null colours (bit 1, the
     * background view model's fallback) take the default ones.
     */
    constructor(angle: Float, id: Int, defaultsMask: Int, colors: ArrayList<Long>?) : this(id, colors ?: arrayListOf(0L, 0L), angle)

    /** The gradient's image file name (BackgroundResultHandler kind 1 names it after the id, filePath joins it to the folder). */
    var fileName: String = "Gradient_0.png"

    // The gradient asset's id, as the gradient lists and renderers call it.
    val gradientId: Int
        get() = id
}
