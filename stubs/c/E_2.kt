// Stands in for androidx.activity.SystemBarStyle under its shrunk name c.E_2: E_2(nightMode,
// detectDarkMode) with a transparent scrim. nightMode 2 (UI_MODE_NIGHT_YES) is SystemBarStyle.dark,
// 1 (UI_MODE_NIGHT_NO) SystemBarStyle.light, anything else SystemBarStyle.auto.
package c

import android.content.res.Resources
import android.graphics.Color
import androidx.activity.SystemBarStyle

class E_2(nightMode: Int, detectDarkMode: (Resources) -> Boolean) {
    val style: SystemBarStyle = when (nightMode) {
        2 -> SystemBarStyle.dark(Color.TRANSPARENT)
        1 -> SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        else -> SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT, detectDarkMode)
    }
}
