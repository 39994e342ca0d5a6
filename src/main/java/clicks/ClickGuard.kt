package clicks

/** A process-wide guard against double taps: [locked] while a click is handled, under [lock]. */
object ClickGuard {
    val lock = Any()
    var locked = false

    /** locked, under the name the editor tool menu's click reads (StickerViewModel). */
    var isBusy by ::locked
    @set:JvmName("setIsLocked") var isLocked by ::locked
}
