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
    // The gradient asset's id, as the gradient lists and renderers call it.
    val gradientId: Int
        get() = id
}
