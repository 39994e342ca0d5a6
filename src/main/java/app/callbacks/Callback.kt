package app.callbacks

/** A no-argument callback of the media picker screen (its banner click, dialog buttons, app resume). */
typealias Callback = Function0<*>
