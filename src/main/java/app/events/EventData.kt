package app.events

/** The result event a suspending input handler (app.callbacks2.ResultCallback) gets; no file names a member of it. */
interface EventData
