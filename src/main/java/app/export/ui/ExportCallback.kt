package app.export.ui

/** A callback that a dialog runs when it closes or when its button is pressed. */
interface ExportCallback : () -> Any?
