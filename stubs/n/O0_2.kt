// Stands in for androidx.appcompat.widget.ThemeUtils (R8 name n.O0_2): its state sets and theme
// attribute colours under R8's member names, each handed on to ThemeUtils.
package n

import android.content.Context
import androidx.appcompat.widget.ThemeStateSets
import androidx.appcompat.widget.ThemeUtils

object O0_2 {
    /** DISABLED_STATE_SET */
    @JvmField val b: IntArray = ThemeStateSets.disabled()

    /** FOCUSED_STATE_SET */
    @JvmField val c: IntArray = ThemeStateSets.focused()

    /** PRESSED_STATE_SET */
    @JvmField val d: IntArray = ThemeStateSets.pressed()

    /** EMPTY_STATE_SET */
    @JvmField val f: IntArray = ThemeStateSets.empty()

    /** getDisabledThemeAttrColor */
    @JvmStatic fun b(context: Context, attr: Int): Int = ThemeUtils.getDisabledThemeAttrColor(context, attr)

    /** getThemeAttrColor */
    @JvmStatic fun c(context: Context, attr: Int): Int = ThemeUtils.getThemeAttrColor(context, attr)
}
