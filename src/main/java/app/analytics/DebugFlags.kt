package app.analytics

/** The app's services (logEvent) under the name LambdaFactory imports them by. */
typealias DebugFlags = app.debug.DebugFlags
