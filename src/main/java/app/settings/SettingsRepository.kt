package app.settings

import app.prefs.PreferenceStore

/** The app's settings as ScreenStateCoroutine case 3 reaches them: their store (preferences). */
class SettingsRepository {
    @JvmField
    val preferences = PreferenceStore()
}
