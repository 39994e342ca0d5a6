package app.prefs

/** The settings' values by key (SettingsRepository.preferences): put stores what the supplier gives. */
class PreferenceStore {
    private val values = HashMap<PreferenceKey, Any?>()

    fun put(key: PreferenceKey, value: () -> Any?) {
        values[key] = value()
    }
}
