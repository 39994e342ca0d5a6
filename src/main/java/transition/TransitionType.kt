package transition

/**
 * Transition played between two clips. typeName is the name the native engine and the transition
 * list know it by.
 */
@kotlinx.serialization.Serializable
enum class TransitionType {
    NONE;

    val typeName: String
        get() = name

    /** typeName as the player sync (ProcessingCoroutine) hands it to the native player. */
    val value: String
        get() = typeName
}
