package app.text

import kotlinx.serialization.Serializable

/** Alignment of the lines of a text overlay (TextAdjustmentModel.textAlignment). */
@Serializable
enum class TextAlignment {
    LEFT,
}
