package app.shape

import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.grid.MediaPickerScreen
import f0.compose
import f0.r_2

/** The corner size slot of [ShapeModel] (Material's CornerSize, merged into MediaPickerScreen's fields). */
typealias CornerSize = i5.c_2

/** A corner size of a fixed number of pixels (Material's AbsoluteCornerSize). */
class AbsoluteSize(@JvmField val size: Float) : CornerSize {
    override fun a(bounds: android.graphics.RectF): Float = size
}

/** A corner of no treatment (Material's CornerTreatment default), in the screen's corner slots. */
class DefaultCorner : com.bumptech.glide.d_2()

/**
 * An edge of no treatment (Material's EdgeTreatment, kind 0) under the name that also draws the
 * picker screen's banner image and text, and that the screen's lists take as their second action.
 */
class Edge {
    @JvmField val kind: Int
    @JvmField var screen: MediaPickerScreen? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(screen: MediaPickerScreen) {
        kind = 1
        this.screen = screen
    }

    /** The drawable named [name] (without its extension), tinted. */
    @Suppress("UNUSED_PARAMETER")
    fun drawImage(name: String, modifier: Modifier, tint: Color, composer: r_2, changed: Int, defaults: Int) = composer.compose(0) {
        val context = LocalContext.current
        val id = context.resources.getIdentifier(name.substringBeforeLast('.'), "drawable", context.packageName)
        if (id != 0) Image(painterResource(id), null, modifier, colorFilter = ColorFilter.tint(tint))
    }

    @Suppress("UNUSED_PARAMETER")
    fun drawText(text: String, style: TextStyle, color: Color, align: Int, maxLines: Int, modifier: Modifier?, size: Long,
        composer: r_2, changed: Int, defaults: Int) = composer.compose(0) {
        Text(text, modifier ?: Modifier, color = color, style = style)
    }
}

/** The four corners, corner sizes and edges that MediaPickerScreen.build copies out (Material's ShapeAppearanceModel). */
class ShapeModel(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField var firstCorner: com.bumptech.glide.d_2? = null
    @JvmField var secondCorner: com.bumptech.glide.d_2? = null
    @JvmField var thirdCorner: com.bumptech.glide.d_2? = null
    @JvmField var fourthCorner: com.bumptech.glide.d_2? = null
    @JvmField var firstCornerSize: CornerSize? = null
    @JvmField var secondCornerSize: CornerSize? = null
    @JvmField var thirdCornerSize: CornerSize? = null
    @JvmField var fourthCornerSize: CornerSize? = null
    @JvmField var firstEdge: Edge? = null
    @JvmField var secondEdge: Edge? = null
    @JvmField var thirdEdge: Edge? = null
    @JvmField var fourthEdge: Edge? = null
}
