package services

/** The app's services under the name the purchase screen uses: app.debug.DebugFlags. */
typealias ServiceLocator = app.debug.DebugFlags
