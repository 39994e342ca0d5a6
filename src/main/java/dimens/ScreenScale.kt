package dimens

import androidx.compose.ui.unit.Dp
import data.AppDefaults
import theme.scaleDp

/** Sizes from the 360 dp reference scaled to this screen (theme.scaleDp), and the two scale factors (AppDefaults). */
object ScreenScale {
    fun dp(value: Float): Dp = scaleDp(value)

    val scaleX: Float get() = AppDefaults.widthScale.toFloat()

    val scaleY: Float get() = AppDefaults.heightScale.toFloat()
}
