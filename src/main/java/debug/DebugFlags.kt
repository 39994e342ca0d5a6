package debug

/** The app's service locator under the name EditorActivity gives its handlers to. */
typealias DebugFlags = app.debug.DebugFlags
