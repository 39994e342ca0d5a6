package app.callbacks

/** Room's InvalidationTracker, whose internals R8 merged into this package (WeakTableObserver, ObservedTables, LambdaFactory's tracker constructor). */
typealias InvalidationTracker = androidx.room.InvalidationTracker
