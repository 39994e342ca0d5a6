// Stands in for AndroidX core's ViewCompat (requestApplyInsets, animate) under the names PaywallScreen uses.
package viewcompat

import android.view.View
import androidx.core.view.ViewCompat

object InsetsCompat {
    fun requestApplyInsets(view: View?) = view?.let { ViewCompat.requestApplyInsets(it) }
}

object ViewCompatUtil {
    fun animate(view: View?) = ViewCompat.animate(view!!)
}
