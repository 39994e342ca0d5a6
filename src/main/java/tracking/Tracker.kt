package tracking

/** The analytics log (analytics.Analytics) under the name the audio recorder (BackgroundPanel) logs its use by. */
typealias Tracker = analytics.Analytics
