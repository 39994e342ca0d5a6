package signal

/** A supertype that a piece of the merged app.core2.EditorContext names; no member of it is called. */
interface SignalCollector
