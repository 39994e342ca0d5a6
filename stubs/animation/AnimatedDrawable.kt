// Stands in for coil-gif's MovieDrawable under the R8 name animation.AnimatedDrawable (app/render/TaskDispatcher kind 16).
package animation

typealias AnimatedDrawable = coil.drawable.MovieDrawable

/** MovieDrawable with the config the decoder settled on (ARGB_8888 when it settled on none). */
@Suppress("FunctionName")
fun AnimatedDrawable(movie: android.graphics.Movie, config: android.graphics.Bitmap.Config?, scale: coil.size.Scale) =
    coil.drawable.MovieDrawable(movie, config ?: android.graphics.Bitmap.Config.ARGB_8888, scale)
