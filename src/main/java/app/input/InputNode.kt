package app.input

/** What a suspending input handler (app.callbacks2.ResultCallback) is; no file names a member of it. */
interface InputNode
