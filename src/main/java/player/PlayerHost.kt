package player

/** The native player's error tracker under the name EditorActivity sets it up by. */
typealias PlayerHost = errortracking.ErrorReporting
