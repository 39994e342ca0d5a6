package app.callbacks

import android.app.Activity

/**
 * The first step of the start's one-off task (TaggedWrapper.launchStartupTask), built with the
 * activity twice. The first commit holds no body for kind 11, so it does nothing.
 */
class TaggedPair(val kind: Int, val first: Activity, val second: Activity, val flag: Boolean) : () -> Any? {
    override fun invoke(): Any? = Unit
}
