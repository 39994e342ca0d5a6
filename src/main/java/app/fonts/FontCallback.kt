package app.fonts

import android.graphics.Typeface

/**
 * Hears a font once it is loaded (DispatchRunnable kind 1 delivers it on the main thread). Its
 * first-commit name, fonts.FontCallback, would put a fonts/ folder on the class path, where
 * Robolectric looks for the system fonts.
 */
interface FontCallback {
    fun onFontLoaded(typeface: Typeface?)
}
