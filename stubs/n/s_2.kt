// Stands in for androidx.appcompat.widget.AppCompatDrawableManager (R8 name n.s_2): c(...) is
// getPorterDuffColorFilter, b its DEFAULT_MODE (private in the library: SRC_IN there too).
package n

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.appcompat.widget.AppCompatDrawableManager

object s_2 {
    /** DEFAULT_MODE */
    @JvmField val b: PorterDuff.Mode = PorterDuff.Mode.SRC_IN

    /** getPorterDuffColorFilter(color, mode) */
    @JvmStatic fun c(color: Int, mode: PorterDuff.Mode): PorterDuffColorFilter =
        AppCompatDrawableManager.getPorterDuffColorFilter(color, mode)
}
