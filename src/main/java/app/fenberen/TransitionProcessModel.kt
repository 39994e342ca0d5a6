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
) {
    /** transitionType under the name the timeline panel's transition markers (ColorPickerPanel.transitions) read it by. */
    val type: TransitionType
        get() = transitionType

    /** transitionDuration under the name the transition panel's applyTransition reads it by. */
    val duration: Long
        get() = transitionDuration

    /** All defaults, as compiled code builds it (the default-argument constructor: its mask, no values). */
    constructor(defaults: Int, values: Any?, marker: Any?) : this()

    /** transitionType, by which the transition panel's row (WatermarkPanel.renderHeader) matches the selected transition. */
    val id: TransitionType
        get() = transitionType

    /** transitionDuration under the name TransitionViewModel reads it by (the panel's slider position). */
    val effect: Long
        get() = transitionDuration

    /** A list item as TransitionViewModel.loadTransitions builds it (the thumbnail is thumbnailUrl). */
    constructor(thumbnail: String, transitionType: TransitionType) : this(transitionType = transitionType, thumbnailUrl = thumbnail)

    // Same transition between the clips: same kind, same length
    fun isSameTransition(other: TransitionProcessModel): Boolean =
        transitionType == other.transitionType && transitionDuration == other.transitionDuration

    companion object {
        /** A copy of [model], as the transition panel stores the edited transition into its clip. */
        fun copyOf(model: TransitionProcessModel): TransitionProcessModel = model.copy()

        // Element serializers built lazily, by element index (only transitionType's, 1, needs one)
        @JvmField
        val CHILD_SERIALIZERS = arrayOf<Lazy<kotlinx.serialization.KSerializer<*>>?>(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { TransitionType.serializer() },
            null,
            null,
        )
    }
}
