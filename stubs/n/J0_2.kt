// Stands in for androidx.appcompat.widget.ResourceManagerInternal (R8 name n.J0_2): c(...) is
// getDrawable, handed on to the real manager.
package n

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.ResourceManagerInternal

class J0_2(@JvmField val manager: ResourceManagerInternal = ResourceManagerInternal.get()) {
    /** getDrawable(context, resId) */
    fun c(context: Context, resId: Int): Drawable = manager.getDrawable(context, resId)!!
}
