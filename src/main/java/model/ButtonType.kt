package model

import kotlinx.serialization.Serializable

/** Kind of a UI button attribute. */
@Serializable
enum class ButtonType {
    NONE,
}
