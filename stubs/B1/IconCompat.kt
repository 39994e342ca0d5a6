// Stands in for androidx.core.graphics.drawable.IconCompat under R8's member names (the class kept
// its name, so this adapter takes its place in EditorContext's import): a(resId) =
// createWithResource, b() = getResId, e(context) = toIcon.
package B1

import android.content.Context
import android.graphics.drawable.Icon

class IconCompat(val icon: androidx.core.graphics.drawable.IconCompat) {
    fun b(): Int = icon.resId

    fun e(context: Context?): Icon = icon.toIcon(context)

    companion object {
        @JvmStatic
        fun a(resId: Int): IconCompat = IconCompat(androidx.core.graphics.drawable.IconCompat.createWithResource(null, "", resId))
    }
}
