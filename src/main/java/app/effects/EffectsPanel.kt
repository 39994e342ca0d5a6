package app.effects

import f0.r_2

/** The effects panel (ComposeLambda kinds 4 and 11): its editor (an EditorViewModel for kind 11); its own content draws nothing (nothing tells more). */
class EffectsPanel(val editor: Any?) {
    @Suppress("UNUSED_PARAMETER")
    fun Content(changed: Int, composer: r_2) {}
}
