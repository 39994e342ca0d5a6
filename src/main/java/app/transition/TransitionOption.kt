package app.transition

import transition.TransitionType

/** The transition panel's fixed choices (TransitionAction kind 1 clears to None): each the transition type it applies. */
enum class TransitionOption(val type: TransitionType) {
    None(TransitionType.NONE)
}
