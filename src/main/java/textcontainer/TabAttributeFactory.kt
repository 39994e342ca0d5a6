package textcontainer

/** ComposeComponents under the name the colour picker builds its tab labels with (textAttribute(text, selected)). */
typealias TabAttributeFactory = app.chart.ComposeComponents
