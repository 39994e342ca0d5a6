package hsl

import app.state.ObservableValue

/** The HSL panel's hold on the model it edits (WatermarkPanel kind 18 keeps it as its listener); no member of it is read there. */
class HslEditor(val model: ObservableValue<*>)
