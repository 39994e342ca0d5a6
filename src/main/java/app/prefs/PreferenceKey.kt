package app.prefs

/** A stored setting's key (ScreenStateCoroutine case 3 puts a value under PreferenceKeys.toggleKey). */
class PreferenceKey(val name: String)
