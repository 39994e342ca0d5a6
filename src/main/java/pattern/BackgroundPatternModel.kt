package pattern

import kotlinx.serialization.Serializable

/**
 * One background pattern of a pattern list, as a draft keeps it: its id and the address of its
 * file. Backgrounds compare patterns by id.
 */
@Serializable
data class BackgroundPatternModel(
    val id: Int = -1,
    val url: String = "",
) {
    companion object {
        // A pattern of a list taken into a draft (the pattern picker's showCategory)
        fun copyOf(pattern: BackgroundPatternModel): BackgroundPatternModel = pattern.copy()
    }
}

// The plugin's serializer of BackgroundPatternModel, under the name the draft serializers use
val BackgroundPatternModelSerializer = BackgroundPatternModel.serializer()
