package draft

/** An effect picker cell's item as WatermarkPanel.EffectItemView names it: the effect's draft model. */
typealias EffectItem = app.draft2.EffectsDraftModel
