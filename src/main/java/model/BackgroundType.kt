package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Kind of a project background, in the order the player sync reads their ordinals (ProcessingCoroutine: 2 pattern, 3 image). */
@Serializable
@SerialName("com.draranor.editor.data.enums.BackgroundType")
enum class BackgroundType {
    BG_COLOR,
    BG_GRADIENT,
    BG_PATTERN,
    BG_IMAGE,
    BG_FRAME,
}
