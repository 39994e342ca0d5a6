package sync

/**
 * Locks of the visual config: configLock guards its list of pending operations, copyLock the
 * taking of a whole copy.
 */
object ConfigLocks {
    @JvmField
    val configLock = Any()

    @JvmField
    val copyLock = Any()
}
