package effect

/** The effect kinds as WatermarkPanel.EffectItemView names them (its NONE cell): effects.EffectsType. */
typealias EffectType = effects.EffectsType
