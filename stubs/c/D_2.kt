// Stands in for the shrunk lambda class c.D_2 of androidx.activity: D_2.t is the
// detectDarkMode lambda of SystemBarStyle.dark(), which always answers true.
package c

import android.content.res.Resources

object D_2 {
    @JvmField
    val t: (Resources) -> Boolean = { true }
}
