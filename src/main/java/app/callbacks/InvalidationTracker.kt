package app.callbacks

/** Room's InvalidationTracker under the name the Room pieces merged here (LambdaFactory's tracker form, WeakTableObserver) use. */
typealias InvalidationTracker = androidx.room.InvalidationTracker
