package app.tracking

/** The app's services (logEvent) under the name FileCompressionLambda imports them by. */
typealias DebugFlags = app.debug.DebugFlags
