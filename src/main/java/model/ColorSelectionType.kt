package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Which colour source or text-editor mode is selected. */
@Serializable
@SerialName("com.draranor.editor.data.enums.ColorSelectionType")
enum class ColorSelectionType {
    None,
    ColorAsset,
    GRADIENT,
    TEXT_EDIT,
    TEXT_KEYBOARD,
}
