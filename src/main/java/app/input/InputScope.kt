package app.input

/** The scope a suspending input handler (app.callbacks2.ResultCallback) runs in; no file names a member of it. */
interface InputScope
