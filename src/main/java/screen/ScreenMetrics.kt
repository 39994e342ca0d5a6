package screen

import android.content.res.Resources

/**
 * Screen scale factors that dimension holders (app.ui.dimens.Dimens) multiply design sizes by.
 * Written from its callers; the scale rule is the one data.AppDefaults uses for widthScale and
 * heightScale: the screen's size in dp against a 732 x 360 reference screen.
 */
object ScreenMetrics {
    @JvmField
    val width: Double

    @JvmField
    val height: Double

    /** width and height under the names the permission screens (app/permission/ui) read. */
    val widthPx: Double get() = width
    val heightPx: Double get() = height

    /** The screen's size (height and width in dp, then in pixels). */
    fun get(): app.model2.ScreenDimension = app.slider.defaults.DisplayUtils.getScreenSize()

    init {
        val metrics = Resources.getSystem().displayMetrics
        width = (metrics.widthPixels / metrics.density).toInt() / 732.0
        height = (metrics.heightPixels / metrics.density).toInt() / 360.0
    }
}
