package model

import kotlinx.serialization.Serializable

/** Blend mode of a text colour layer. */
@Serializable
enum class BlendMode2 {
    NORMAL,
}
