package com.draranor.editor.data.enums

/**
 * A part of the editor's visual config that changed and has to be handed on to the player.
 */
enum class ConfigOperations {
    ScreenDimensions,
    FileModelUpdated,
    Volume,
    FilterAdjust,
    Transform,
    Background,
    Audio,
    Effects,
    Overlay,
}
