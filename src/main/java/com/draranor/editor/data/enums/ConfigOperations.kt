package com.draranor.editor.data.enums

/**
 * A part of the editor's visual config that changed and has to be handed on to the player.
 * Speed is the one the player sync (ProcessingCoroutine) looks for and then leaves to the clips' play times.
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
    Speed,
}
