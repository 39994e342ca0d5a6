package com.draranor.editor.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The screens of the app's root stack (RootComponent). Saved and restored with the stack, so the
 * serial names stay fixed.
 */
@Serializable
@SerialName("com.draranor.editor.data.models.Configuration")
sealed class Configuration {
    @Serializable
    @SerialName("com.draranor.editor.data.models.Configuration.Splash")
    data object Splash : Configuration()

    @Serializable
    @SerialName("com.draranor.editor.data.models.Configuration.Home")
    data object Home : Configuration()

    @Serializable
    @SerialName("com.draranor.editor.data.models.Configuration.Editor")
    data object Editor : Configuration()

    @Serializable
    @SerialName("com.draranor.editor.data.models.Configuration.Output")
    data object Output : Configuration()

    @Serializable
    @SerialName("com.draranor.editor.data.models.Configuration.Settings")
    data object Settings : Configuration()

    @Serializable
    @SerialName("com.draranor.editor.data.models.Configuration.Profile")
    data object Profile : Configuration()

    @Serializable
    @SerialName("com.draranor.editor.data.models.Configuration.Purchase")
    data object Purchase : Configuration()

    /** The video player (the older router's VideoPlayerScreen, which it draws with renderTopBar). */
    @Serializable
    @SerialName("com.draranor.editor.data.models.Configuration.VideoPlayer")
    data object VideoPlayer : Configuration()
}
