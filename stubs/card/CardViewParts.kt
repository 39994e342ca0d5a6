// Stands in for CardView's package-private delegate and round-rect background (androidx.cardview.widget.CardViewDelegate/RoundRectDrawable) as MediaUriResolver.updateCardCompatPadding reads them; CardMath hands on to the library's padding math.
package card

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

interface CardViewDelegate {
    val background: Drawable
    val view: View

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
}

abstract class CardDrawable : Drawable() {
    var padding: Float = 0f
    var insetForPadding: Boolean = false
    var insetForRadius: Boolean = false
    var radius: Float = 0f

    abstract fun updateBounds(bounds: Rect?)
}

typealias CardMath = androidx.cardview.widget.CardMath
