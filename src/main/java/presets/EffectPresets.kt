package presets

import app.draft2.EffectsDraftModel

/** The effect presets; `none` is the empty NONE effect (its id the default, as a track with no feature picked). */
object EffectPresets {
    val none = EffectsDraftModel()

    /** none under the name the effect panel's selection (EditorTaskLambda 15) reads. */
    val NONE_EFFECT: EffectsDraftModel get() = none
}
