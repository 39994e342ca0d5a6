package app.effects

/** The effect screen's menu entries (EffectSelectionViewModel): MenuItems' effect group under that screen's names. */
typealias EffectItems = app.canvas.MenuItems
