// Coil's members under the names TaskDispatcher's decoder kinds (15, 16) read them by (extensions in its package, since the receivers
// are the real Coil types): the decoders' private source/options/EXIF policy and MovieDrawable's private fields (by reflection),
// ImageSource.source()/metadata, Options' size/scale/premultipliedAlpha/allowInexactSize, Size's width/height, Parameters.value.
package app.render

import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil.decode.BitmapFactoryDecoder
import coil.decode.ExifOrientationPolicy
import coil.decode.GifDecoder
import coil.decode.ImageSource
import coil.drawable.MovieDrawable
import coil.request.Options
import coil.request.Parameters
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import coil.transform.AnimatedTransformation
import coil.transform.PixelOpacity

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

val BitmapFactoryDecoder.source: ImageSource get() = field(BitmapFactoryDecoder::class.java, "source").get(this) as ImageSource

val BitmapFactoryDecoder.requestOptions: Options get() = field(BitmapFactoryDecoder::class.java, "options").get(this) as Options

val BitmapFactoryDecoder.scaleMode: ExifOrientationPolicy
    get() = field(BitmapFactoryDecoder::class.java, "exifOrientationPolicy").get(this) as ExifOrientationPolicy

val GifDecoder.source: ImageSource get() = field(GifDecoder::class.java, "source").get(this) as ImageSource

val GifDecoder.requestOptions: Options get() = field(GifDecoder::class.java, "options").get(this) as Options

fun ImageSource.openSource() = source()

fun ImageSource.size() = metadata

val Options.scaleType: Size get() = size

val Options.precision: Scale get() = scale

val Options.premultiplied: Boolean get() = premultipliedAlpha

val Options.preventUpscale: Boolean get() = allowInexactSize

val Size.widthMode: Dimension get() = width

val Size.heightMode: Dimension get() = height

fun Parameters.get(key: String): Any? = value(key)

var MovieDrawable.repeatCount: Int
    get() = getRepeatCount()
    set(value) = setRepeatCount(value)

@Suppress("UNCHECKED_CAST")
val MovieDrawable.listeners: MutableList<Animatable2Compat.AnimationCallback>
    get() = field(MovieDrawable::class.java, "callbacks").get(this) as MutableList<Animatable2Compat.AnimationCallback>

/**
 * The setter writes the private field only, unlike Coil's setAnimatedTransformation, which also
 * recomputes the drawable's pixel opacity and invalidates it.
 */
var MovieDrawable.animatedTransformation: AnimatedTransformation?
    get() = getAnimatedTransformation()
    set(value) = field(MovieDrawable::class.java, "animatedTransformation").set(this, value)

var MovieDrawable.transparencyStrategy: PixelOpacity
    get() = field(MovieDrawable::class.java, "pixelOpacity").get(this) as PixelOpacity
    set(value) = field(MovieDrawable::class.java, "pixelOpacity").set(this, value)

var MovieDrawable.playWhenReady: Boolean
    get() = field(MovieDrawable::class.java, "isSoftwareScalingEnabled").getBoolean(this)
    set(value) = field(MovieDrawable::class.java, "isSoftwareScalingEnabled").setBoolean(this, value)
