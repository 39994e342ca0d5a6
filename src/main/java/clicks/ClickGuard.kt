package clicks

/** A process-wide guard against double taps: [locked] while a click is handled, under [lock]. */
object ClickGuard {
    val lock = Any()
    var locked = false
}
