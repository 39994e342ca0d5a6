package app.text

import kotlinx.serialization.Serializable

/** Letter case applied to a text overlay (TextAdjustmentModel.textWithCase). */
@Serializable
enum class TextCase {
    NORMAL,
}
