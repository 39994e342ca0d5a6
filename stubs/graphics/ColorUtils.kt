// Stands in for Compose graphics' top-level ImageBitmap factory under the name graphics.ColorUtils:
// createBitmap(width, height, config, mask) is ImageBitmap(width, height, config) in its compiled
// default-mask form (mask bit 4 set: config left to its default, an Argb8888 platform bitmap); color(value) is Color(Long), colorOf(value) the same packed.
package graphics

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.asImageBitmap

object ColorUtils {
    /** Color(value), the colour from its ARGB bits (LazyItemRenderer's tile labels). */
    @JvmStatic
    fun color(value: Long): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(value)

    /** Color(value) packed, as R8's compiled code passes a colour (Palettes' dark stops). */
    @JvmStatic
    fun colorOf(value: Long): Long = androidx.compose.ui.graphics.Color(value).value.toLong()

    private val configs = listOf(
        ImageBitmapConfig.Argb8888, ImageBitmapConfig.Alpha8, ImageBitmapConfig.Rgb565,
        ImageBitmapConfig.F16, ImageBitmapConfig.Gpu,
    )

    @JvmStatic
    fun createBitmap(width: Int, height: Int, config: Int, mask: Int): ImageBitmap =
        if (mask and 4 != 0) android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888).asImageBitmap()
        else ImageBitmap(width, height, configs[config])
}
