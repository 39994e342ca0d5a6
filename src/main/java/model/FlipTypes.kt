package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a clip's frames are flipped; value is the code the native player takes (the transform sheet's Flip). */
@Serializable
@SerialName("com.draranor.editor.data.enums.FlipTypes")
enum class FlipTypes(val value: Int) {
    NONE(0),
    HORIZONTAL(1),
}
