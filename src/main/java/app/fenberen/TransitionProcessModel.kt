package app.fenberen

import kotlinx.serialization.Serializable
import transition.TransitionType

/**
 * Every field has a default, so empty input decodes to a NONE transition.
 */
@Serializable
data class TransitionProcessModel(
    var categoryName: String = "",
    var transitionType: TransitionType = TransitionType.NONE,
    var transitionDuration: Long = 400000L,
    var thumbnailUrl: String = "",
)
