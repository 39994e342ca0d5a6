/*
 * Holds either a crop-editing session or a player view, depending on the constructor, in untyped
 * fields that each caller casts to the kind it expects. The model constructor builds the ratio
 * list, links the ratio value to the model and starts watching the crop model; setRotation turns
 * an angle into the model's skew values. The context constructor builds the frame layout,
 * SurfaceView and native interface that the surface jobs and RenderContent use.
 */
package app.surface

import android.content.Context
import android.view.SurfaceView
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.background.refresh
import app.canvas.AppStrings
import app.model2.RatioIconModel
import app.fenberen.FenbeRenModel
import app.cropstate.watchCropModel
import app.handler.HandlerUtilsText
import data.AppDefaults
import f0.compose
import app.slider.defaults.MediaConstants
import app.player.NativeInterface
import app.state.ObservableValue
import layout.WrapperFrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt

class PlayerSurface {

    /**
     * With the context constructor, host is the WrapperFrameLayout, surfaceView the SurfaceView
     * and scope the NativeInterface. With the model constructor, host is the model, surfaceView
     * its copy, surfaceCallback the ratio list and scope a main-thread coroutine scope, so a cast
     * to the other kind fails.
     */
    val host: Any
    var surfaceCallback: Any? = null
    val surfaceView: Any
    /**
     * Set only by the model constructor; setRotation reads them as the view's size.
     */
    var width: Int = 0
    var height: Int = 0

    val uiState: Any
    val scope: Any

    // The crop constructor's fields under the names the crop sheet reads them by (EditorTaskLambda 10):
    // the model being edited, its copy from when the sheet opened, and the chosen ratio.
    val currentCrop: Any get() = host
    val initialCrop: Any get() = surfaceView
    val selectedRatio: Any get() = uiState

    constructor(model: FenbeRenModel, w: Int, h: Int) {
        host = model
        width = w
        height = h
        surfaceView = model.copy()

        val ratios = ArrayList<RatioIconModel>()
        surfaceCallback = ratios
        uiState = com.bumptech.glide.d_2.b(RatioIconModel.fromPreset(MediaConstants.videoPreset))
        scope = CoroutineScope(Dispatchers.Main.immediate)

        // The two floats are the label's numbers in reverse order, so "4:3" gives 3f, 4f; the free
        // entry uses 0f for both.
        ratios.also {
            it.add(RatioIconModel(101, AppDefaults.localeConfig.freeRatioLabel, AppStrings.iconFree, 0f, 0f))
            it.add(RatioIconModel(108, "9:16", AppStrings.icon9x16, 16f, 9f))
            it.add(RatioIconModel(109, "16:9", AppStrings.icon16x9, 9f, 16f))
            it.add(RatioIconModel(103, "1:1", AppStrings.icon1x1, 1f, 1f))
            it.add(RatioIconModel(107, "4:3", AppStrings.icon4x3, 3f, 4f))
            it.add(RatioIconModel(113, "2:1", AppStrings.icon2x1, 1f, 2f))
            it.add(RatioIconModel(114, "5:8\"", AppStrings.icon5x8, 8f, 5f))
            it.add(RatioIconModel(115, "2.35:1", AppStrings.icon235x1, 1f, 2.35f))
            it.add(RatioIconModel(116, "3:4", AppStrings.icon3x4, 4f, 3f))
            it.add(RatioIconModel(117, "1.85:1", AppStrings.icon185x1, 1f, 1.85f))
        }

        // uiState starts at the video preset's ratio and is subscribed to the model's selected
        // icon. watchCropModel runs at once when this is called on the main thread.
        @Suppress("UNCHECKED_CAST")
        (uiState as ObservableValue<RatioIconModel>).subscribe(model.selectedCropIconModel)

        (scope as CoroutineScope).launch { watchCropModel(this@PlayerSurface, true) }
    }

    constructor(context: Context) {
        host = WrapperFrameLayout(context)
        surfaceView = SurfaceView(context)
        uiState = HandlerUtilsText.toStringValue("toString(...)")
        scope = NativeInterface
    }

    suspend fun refreshAsync() {
        withContext(Dispatchers.IO) {
            refresh(this@PlayerSurface)
        }
    }

    /**
     * Returns whatever loadSource returns, computed on the IO dispatcher.
     */
    suspend fun loadSourceAsync(path: String) = withContext(Dispatchers.IO) {
        loadSource(this@PlayerSurface, path)
    }

    @Composable
    fun SurfaceContent(host: WrapperFrameLayout) {
        AndroidView(
            factory = { host },
            modifier = Modifier.fillMaxWidth().fillMaxHeight()
        )
    }

    /**
     * Needs host to be the WrapperFrameLayout, so only instances from the context constructor can
     * render.
     */
    @Composable
    fun RenderContent() {
        val frame = host as WrapperFrameLayout
        SurfaceContent(frame)
    }

    /** RenderContent in its compiled form, as its restart (MultiLambda 18) calls it. */
    fun content(changed: Int, composer: f0.r_2) = composer.compose(changed) { RenderContent() }

    // Stores the rotation and the scale that keeps the rotated frame covering the whole view.
    fun setRotation(r: Float) {
        val model = host as FenbeRenModel
        model.skewAngle = r

        val h = height
        val w = width
        // halfDiag is the angle between the width and the diagonal, and rad is the rotation in
        // radians; the range checks below cover 0 to 2π.
        val halfDiag = atan((h.toFloat() / w).toDouble()).toFloat()
        val rad = r * PI / 180
        val shifted = halfDiag - rad
        val diag = sqrt((h * h + w * w).toDouble())

        // The 0.00001 floor keeps a zero cosine or sine from dividing by zero.
        var cosFactor = w.toFloat() / max(abs(cos(shifted)), 0.00001)
        val twice = 2 * halfDiag
        if (rad >= twice && rad <= PI || rad >= twice + PI && rad <= 2 * PI) {
            cosFactor = h.toFloat() / max(abs(sin(shifted)), 0.00001)
        }

        val delta = shifted - twice
        val sinFactor = h.toFloat() / max(abs(sin(delta)), 0.00001)

        // For example, w = h = 100 and r = 0 give halfDiag = π/4 and diag ≈ 141.42; both factors
        // are ≈ 141.42, so skewScale = 1.
        model.skewScale = max(
            diag / cosFactor,
            diag / if (rad >= PI - twice && rad <= PI || rad >= 2 * PI - twice && rad <= 2 * PI) {
                w.toFloat() / max(abs(cos(delta)), 0.00001)
            } else {
                sinFactor
            }
        ).toFloat()
    }
}
