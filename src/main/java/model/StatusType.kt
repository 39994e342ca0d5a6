package model

import kotlinx.serialization.Serializable

/** Status of a UI attribute. */
@Serializable
enum class StatusType {
    UNDEFINED,
}
