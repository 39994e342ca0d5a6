package app.buttons

/** The effect screen's buttons (EffectSelectionViewModel.onButtonClick): its EffectItems entries, FilterActions. */
typealias ProButton = app.filter.FilterAction
