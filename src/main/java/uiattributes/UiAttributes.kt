package uiattributes

/** ComposeComponents under the name the colour picker builds its icon and selection border with (iconAttribute, selectionBorder). */
typealias UiAttributes = app.chart.ComposeComponents
