package effects

/**
 * The effect a clip range plays (its serial name is the draft's). Only NONE can be told from the
 * code; a list's effect names that no entry holds become NONE (EffectSelectorViewModel).
 */
@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("com.draranor.editor.data.enums.effects.EffectsType")
enum class EffectsType {
    NONE;

    companion object {
        /** The entries by name, as the effect picker looks the list's upper-cased names up. */
        @JvmField
        val byName: Map<String, EffectsType> = entries.associateBy { it.name }
    }
}
