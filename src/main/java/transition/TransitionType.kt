package transition

/**
 * Transition played between two clips. typeName is the name the native engine and the transition
 * list know it by.
 */
@kotlinx.serialization.Serializable
enum class TransitionType(val typeName: String) {
    NONE("NONE"),
    // Those the export engine stand-in draws with ffmpeg's xfade, each by xfade's name for it
    FADE("fade"),
    WIPE_LEFT("wipeleft"),
    SLIDE_LEFT("slideleft");

    /** typeName as the player sync (ProcessingCoroutine) hands it to the native player. */
    val value: String
        get() = typeName
}
