// Stands in for androidx.appcompat.widget.ThemeUtils under the name themes.ThemeColors that
// app.editor.ui.AnnotationLoader gives it: state sets and theme attribute colours, handed on.
package themes

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.widget.ThemeStateSets
import androidx.appcompat.widget.ThemeUtils

object ThemeColors {
    @JvmField val DISABLED_STATES: IntArray = ThemeStateSets.disabled()
    @JvmField val CHECKED_STATES: IntArray = ThemeStateSets.checked()
    @JvmField val EMPTY_STATES: IntArray = ThemeStateSets.empty()

    @JvmStatic fun getThemeAttrColor(context: Context, attr: Int): Int = ThemeUtils.getThemeAttrColor(context, attr)

    @JvmStatic fun getDisabledThemeAttrColor(context: Context, attr: Int): Int =
        ThemeUtils.getDisabledThemeAttrColor(context, attr)

    @JvmStatic fun getThemeAttrColorStateList(context: Context, attr: Int): ColorStateList? =
        ThemeUtils.getThemeAttrColorStateList(context, attr)
}
