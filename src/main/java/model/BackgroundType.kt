package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Kind of a project background. */
@Serializable
@SerialName("com.draranor.editor.data.enums.BackgroundType")
enum class BackgroundType {
    BG_COLOR,
    BG_GRADIENT,
    BG_IMAGE,
    BG_PATTERN,
    BG_FRAME,
}
