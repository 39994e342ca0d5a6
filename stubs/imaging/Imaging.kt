// Stands in for Coil's Dimension.toPx(scale) and animatable2CompatCallbackOf under the R8 names imaging.SizeUtil/AnimationListener (app/render/TaskDispatcher kinds 15, 16).
package imaging

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil.size.Dimension
import coil.size.Scale

object SizeUtil {
    fun computeSize(dimension: Dimension, scale: Scale): Int = when {
        dimension is Dimension.Pixels -> dimension.px
        scale == Scale.FILL -> Int.MIN_VALUE
        else -> Int.MAX_VALUE
    }
}

class AnimationListener(
    private val onStart: Function0<Unit>?,
    private val onEnd: Function0<Unit>?,
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationStart(drawable: Drawable?) {
        onStart?.invoke()
    }

    override fun onAnimationEnd(drawable: Drawable?) {
        onEnd?.invoke()
    }
}
