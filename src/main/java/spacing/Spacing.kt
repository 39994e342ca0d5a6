package spacing

/** app.layout.Spacing under the name the colour picker pads its "none" button with (padding). */
typealias Spacing = app.layout.Spacing
