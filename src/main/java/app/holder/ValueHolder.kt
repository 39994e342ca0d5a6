package app.holder

import app.core.WrapperHandler

/**
 * A slot holder the picker config (BackgroundPanel.buildConfig2) builds, by kind and flag or for its panel: WrapperHandler,
 * the picker's listener whose host (its target) the selection controller reads as the panel.
 */
typealias ValueHolder = WrapperHandler

/** The target under the name the config sets it by. */
var WrapperHandler.first: Any?
    get() = target
    set(value) { target = value }
