package app.keys

import app.prefs.PreferenceKey

/** The settings' keys, as ScreenStateCoroutine case 3 names its toggle. */
object PreferenceKeys {
    @JvmField
    val toggleKey = PreferenceKey("toggle")
}
