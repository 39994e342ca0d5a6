package app.input

/** The timeline's one-tap-at-a-time guard (TimelineEventHandler: lock, busy): the app's click lock. */
typealias TapGuard = app.slider.defaults.DisplayUtils
