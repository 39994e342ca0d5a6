package app.preset

import presets.EffectPresets

/** The effect presets under the name TaskCoroutine kind 21 compares the chosen effect with: DEFAULT is the empty NONE effect. */
object EffectPreset {
    val DEFAULT get() = EffectPresets.none
}
