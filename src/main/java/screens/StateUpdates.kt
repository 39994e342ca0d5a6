package screens

/** The editor update as WatermarkPanel's transition panel names it, `StateUpdates(12)`: callbacks.RefreshCallback (kind 12 saves the state). */
typealias StateUpdates = app.callbacks.RefreshCallback
