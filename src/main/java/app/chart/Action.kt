package app.chart

/** An action a dialog button runs (the permission dialog's open-settings button). */
interface Action : () -> Any?
