package app.slider.defaults

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import app.fenberen.BackgroundProcessModel
import app.model.Track
import app.model2.ScreenDimension
import model.BackgroundType
import model.FeatureTimelineType

object DisplayUtils {
    @JvmField var initialized: Boolean = false

    /** Guards isClickLocked: a click is taken only while no other one is within its 250 ms. */
    val clickLock = Any()

    @Volatile
    var isClickLocked: Boolean = false

    /** isClickLocked, under the name the effect picker's runOnceWithDelay reads. */
    var isThrottled by ::isClickLocked

    /** isClickLocked under the name the timeline's taps (TimelineEventHandler, as app.input.TapGuard, under [lock]) read. */
    var busy by ::isClickLocked

    fun dpToPx(dp: Float): Float {
        // Uses system resources, so app-level configuration overrides do not affect density.
        val displayMetrics = Resources.getSystem().displayMetrics
        val density = displayMetrics.density
        return dp * density
    }

    /** dpToPx of a Dp, as ColorPickerPanel calls it. */
    fun toPx(dp: Dp): Float = dpToPx(dp.value)

    fun pxToDp(px: Float): Float {
        val displayMetrics = Resources.getSystem().displayMetrics
        val density = displayMetrics.density
        return px / density
    }

    /** getScreenSize under the name the background panel's view model (as util.ScreenSize) sizes its items by. */
    fun current(): ScreenDimension = getScreenSize()

    /** getScreenSize under the name data.AppDefaults and AnnotationLoader call. */
    fun screenSize(): ScreenDimension = getScreenSize()

    fun getScreenSize(): ScreenDimension {
        val height = Resources.getSystem().displayMetrics.heightPixels
        val width = Resources.getSystem().displayMetrics.widthPixels
        // dp values are truncated to Int.
        val heightDp = pxToDp(height.toFloat()).toInt()
        val widthDp = pxToDp(width.toFloat()).toInt()

        // The argument order is heightDp, widthDp, heightPx, widthPx.
        return ScreenDimension(heightDp, widthDp, height, width)
    }

    fun ArrayList<*>.containsItemForSource(source: BackgroundType): Boolean {
        return any {
            // Throws ClassCastException if an element is not a BackgroundProcessModel.
            source == (it as BackgroundProcessModel).type
        }
    }

    fun ArrayList<*>.containsItemWithKey(source: FeatureTimelineType): Boolean {
        return any {
            // Throws ClassCastException if an element is not a Track.
            source == (it as Track).level
        }
    }
    @JvmField val lock = Any()

    /** initialized, under the name EditorActionLambda's click guards read it by (under [lock], as InitTask's). */
    var clickInProgress: Boolean by ::initialized

    /** isClickLocked, under the name the filter sheet (app.filter.FilterViewModel, as TapLock) reads. */
    var isLocked: Boolean by ::isClickLocked
}
