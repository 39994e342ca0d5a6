/*
 * Base for a toggle whose subclasses define press, release, start and stop. isEnabled is read
 * through an ObservableDelegate seeded with the inLandscape constructor value.
 */
package app.toggle

import app.io.AppUtils
import app.observable.ObservableDelegate
import collections.EmptyValues

abstract class ToggleComponent (
    inLandscape: Boolean,
    val mode: Int,
) {
    abstract fun onPress(appUtils: app.io.AppUtils)

    abstract fun onRelease(appUtils: app.io.AppUtils)

    var state: Any = collections.EmptyValues.INSTANCE

    abstract fun start()

    abstract fun stop()

    private val enabledDelegate = app.observable.ObservableDelegate(1, inLandscape, this)

    val isEnabled: Boolean by enabledDelegate
}
