/*
 * Runs one task chosen by a number on a single payload. TaskDispatcher is a zero-argument
 * callback: invoke picks one of 29 numbered branches, or a fallback for any other kind, and casts
 * payload to the type that branch expects. Most branches make one or two calls into editor,
 * permission, paging, snapshot or serialization-descriptor helpers and return Unit, null or a
 * plain value. Two larger branches decode images: kind 15 decodes a still bitmap with EXIF
 * orientation, sampling and density scaling, and kind 16 decodes a GIF into an AnimatedDrawable.
 * Kinds 6, 10 and 19 take locks, and the file-level suppression lets the code use members the
 * compiler would otherwise reject as invisible.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.BaseInputConnection
import androidx.lifecycle.P_2
import androidx.lifecycle.b0_2
import animation.AnimatedDrawable
import app.editor.overlay.WatermarkPanel
import app.editor.ui.AnnotationLoader
import app.editor.ui.PickerHost
import app.editor3.EditorViewModel
import app.media.StickerViewModel
import app.media.picker.MediaPickerComponent
import app.slider.defaults.DisplayUtils
import app.ui4.ScreenHolder
import builders.DescriptorBuilders
import caching.CacheStrategy
import calls.HttpCall
import com.bumptech.glide.c_2
import composition.RecomposerHost
import composition.RecomposerState
import concurrency.ExceptionFactory
import decoding.BufferedStreamSource
import decoding.DecodeRequest
import decoding.DecodeResult
import decoding.ExifInputStream
import decoding.FetchRequest
import decoding.GifSource
import decoding.MimeTypes
import decoding.Orientation
import decoding.PaintHolder
import decoding.ResourceMetadata
import descriptors.ContextDescriptor
import descriptors.DescriptorKind
import descriptors.SerialElement
import descriptorutil.DescriptorUtil
import dialog.DialogType
import effects.DefaultSpec
import effects.DrawableInfo
import effects.DrawableResult
import effects.DrawableState
import app.errors.IllegalEnumException
import exif.ExifReader
import functions.Fn0 as Callback
import geometry.OffsetValue
import handlers.HandlerUtils
import imageview.ImageContainer
import imaging.AnimationListener
import imaging.SizeUtil
import iokit.IoUtil
import iosource.SourceWrapper
import kotlin.coroutines.resume
import kotlin.jvm.internal.F_2
import launchers.DialogLauncher
import listutil.ListLookup
import listutil.ListUtil
import nodes.SnapshotUtil
import paging.PageSlot
import paging.PageWindow
import permissions.PermissionDialogHost
import permission.GrantedStatus
import permission.PermissionHandler
import queries.QueryProvider
import queries.RequestState
import queries.Selector
import saving.BundleSaver
import saving.LazyValue
import scrolling.ScrollState
import serializers.ConfigDescriptorFactory
import serializers.ConfigSerializerContext
import serializers.PolymorphicContext
import sizing.ScaleType
import snapshots.SnapshotEntry
import snapshots.SnapshotRunner
import streams.SourceInputStream
import videoeditor.blur.BlurViewModel
import widgets.ViewSlot
import windowing.WindowHelper

/**
 * Runs one of several small tasks, selected by [kind], on [payload].
 */
class TaskDispatcher(
    val payload: Any?,
    val kind: Int,
) : Callback<Any?> {
    /**
     * The result type depends on the branch: Unit, null, a Boolean, an iterator, a descriptor or a
     * DecodeResult. Each branch casts payload without checking it first, so a payload of the wrong
     * type throws ClassCastException. Any kind outside 0 to 28 falls through to the DrawableState
     * branch at the end.
     */
    override fun invoke(): Any? = when (kind) {
        // Passing false as fullEditor makes this a basic connection for the wrapped view rather
        // than a full text editor.
        0 -> BaseInputConnection((payload as ViewWrapper).view, false)
        // Clears the arena before the three SnapshotUtil calls, which run in the order unregister,
        // release, detach, and then reports true.
        1 -> (payload as ViewSlot).let { v ->
            v.arena = null
            SnapshotUtil.unregister(v)
            SnapshotUtil.release(v)
            SnapshotUtil.detach(v)
            true
        }
        // Builds the query from the provider and applies the default selector.
        2 -> (payload as QueryProvider).query().where(Selector.DEFAULT)
        3 -> {
            val stream = payload as RequestState
            // Nothing is done when the key is null. Otherwise every entry is visited first, and
            // only then is the scope's owner dispatched, with a null second argument; a null scope
            // or owner skips that dispatch.
            if (stream.key != null) {
                ListUtil.forEachItem(stream.entries, AbsoluteQuadSegment(13))
                stream.scope?.let { it.owner?.dispatch(it, null) }
            }
            Unit
        }
        4 -> {
            val handler = payload as PermissionHandler
            // A permission that is already granted is not requested again.
            if (handler.status != GrantedStatus.GRANTED) handler.requestPermission()
            Unit
        }
        // An identity task that returns the payload unchanged.
        5 -> payload
        6 -> {
            val req = payload as HttpCall
            // The flag is tested and set under one lock, so only the first caller runs the blur
            // update and the delayed post; later callers see true until the post clears it.
            val alreadyInitialized = synchronized(DisplayUtils.lock) {
                if (DisplayUtils.initialized) {
                    true
                } else {
                    DisplayUtils.initialized = true
                    false
                }
            }
            if (!alreadyInitialized) {
                // Only the first caller reaches this point; it applies the view model's pending
                // blur state before the delayed post on the main looper is scheduled.
                val vm = req.target as BlurViewModel
                vm.blurState(vm.pendingState)
                val mainLooper = Looper.getMainLooper()
                HandlerUtils.scheduleDelayed(Handler(mainLooper), 250L)
            }
            Unit
        }
        7 -> P_2.g(payload as b0_2)
        8 -> {
            WindowHelper.attach(payload as WindowHelper)
            Unit
        }
        // The panel's callbackMap must itself be a zero-argument callback; it is invoked and its
        // result is dropped.
        9 -> {
            ((payload as WatermarkPanel).callbackMap as Callback<*>).invoke()
            Unit
        }
        10 -> {
            val r = payload as RecomposerHost
            // The awaiter is taken under r.lock, and the state is checked there too. If the
            // recomposer is at or below ShuttingDown, an exception carrying r.closeCause is thrown
            // instead of returning the awaiter.
            val toNotify = synchronized(r.lock) {
                val c = r.takeAwaiter()
                if (r.state.value <= RecomposerState.ShuttingDown) {
                    throw ExceptionFactory.create("Recomposer shutdown; frame clock awaiter will never resume", r.closeCause)
                }
                c
            }
            // The continuation is resumed after the lock is released, so resumed code never runs
            // while r.lock is held. A null awaiter means nothing was waiting.
            if (toNotify != null) {
                val result = Unit
                toNotify.resume(result)
            }
            Unit
        }
        // The loader's stateHolder, reached through the screen's source, is invoked as a callback.
        11 -> {
            (((payload as ScreenHolder).source as AnnotationLoader).stateHolder as Callback<*>).invoke()
            Unit
        }
        // When onEditorReady is null, nothing happens.
        12 -> {
            ((payload as StickerViewModel).loadingFlag as EditorViewModel).onEditorReady?.invoke()
            Unit
        }
        13 -> {
            val state = payload as ScrollState
            // Returns null when the packed offset equals this constant or is unspecified.
            // Otherwise the packed offset is passed to the scroller and its result is returned.
            if (state.offsetState.value.packedValue == 9205357640488583168L ||
                OffsetValue.isUnspecified(state.offsetState.value.packedValue)
            ) null
            else state.scroller.dispatchScroll(state.offsetState.value.packedValue)
        }
        14 -> (payload as ImageContainer).requestState.value
        15 -> {
            // Decodes in two passes over one buffered source. A bounds-only pass fills outWidth,
            // outHeight and outMimeType. EXIF orientation is then read if the request allows it,
            // config, sample size and density are chosen, and the full decode runs. Last, any flip
            // or rotation is drawn into a new bitmap.
            val fetchRequest = payload as DecodeRequest
            val options = BitmapFactory.Options()
            val srcOptions = fetchRequest.requestOptions
            val channel = fetchRequest.source.openSource()
            val source = BufferedStreamSource(channel)
            val bufferedSource = IoUtil.buffer(source)
            // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills the out
            // fields that are used below.
            options.inJustDecodeBounds = true
            val wrappedSource = IoUtil.buffer(SourceWrapper(bufferedSource))
            BitmapFactory.decodeStream(SourceInputStream(wrappedSource, 2), null, options)
            // Read failures are checked through source.error after each pass. When one is set, the
            // buffer is closed and that error is thrown in place of the decode result.
            val exception = source.error
            if (exception != null) {
                bufferedSource.close()
                throw exception
            } else {
                options.inJustDecodeBounds = false
                val paint = PaintHolder.paint
                val format: String? = options.outMimeType
                val orientation: Orientation
                val scaleMode = fetchRequest.scaleMode
                val supportedTypes = MimeTypes.exifMimeTypes
                val ordinal = scaleMode.ordinal

                // The scale mode ordinal selects the policy: 0 never reads EXIF, 1 reads it only
                // for MIME types in MimeTypes.exifMimeTypes, and 2 always reads it. Any other
                // ordinal throws.
                orientation = try { when (ordinal) {
                    0 -> Orientation.NONE
                    1, 2 -> {
                        val canExtractExifData = ordinal == 2 || (format != null && supportedTypes.contains(format))
                        if (canExtractExifData) {
                            val exifReader = ExifReader(
                                ExifInputStream(SourceInputStream(IoUtil.buffer(SourceWrapper(bufferedSource)), 2))
                            )
                            val orientationCode = exifReader.readOrientation()
                            // EXIF orientation codes 2, 4, 5 and 7 are the mirrored variants, so
                            // they set the horizontal flip.
                            val flipHorizontal = orientationCode == 2 || orientationCode == 7 ||
                                orientationCode == 4 || orientationCode == 5
                            // Example: code 6 gives no flip and 90 degrees, code 7 gives a flip
                            // and 90 degrees, and code 3 gives 180 degrees. Codes with no rotation
                            // give 0.
                            val rotationDegrees = when (exifReader.readOrientation()) {
                                5, 8 -> 270
                                6, 7 -> 90
                                3, 4 -> 180
                                else -> 0
                            }
                            Orientation(flipHorizontal, rotationDegrees)
                        } else {
                            Orientation.NONE
                        }
                    }
                    else -> throw IllegalEnumException(0)
                } } catch (e: Throwable) {
                    // The buffer is closed before rethrowing, so an EXIF read failure does not
                    // leave the source open.
                    bufferedSource.close()
                    throw e
                }

                val rotationDegrees = orientation.rotationDegrees
                val flipHorizontal = orientation.flipHorizontal
                val finalException = source.error
                if (finalException != null) {
                    bufferedSource.close()
                    throw finalException
                } else {
                    options.inMutable = false
                    val colorSpace: ColorSpace? = srcOptions.colorSpace
                    val context: Context = srcOptions.context
                    val scaleType: ScaleType = srcOptions.scaleType
                    // The preferred color space is overridden only when the request names one;
                    // otherwise the platform default stands.
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace
                    }
                    options.inPremultiplied = srcOptions.premultiplied
                    var targetConfig: Bitmap.Config? = srcOptions.config
                    val flips = flipHorizontal || rotationDegrees > 0
                    // A flip or rotation is drawn later into a new software bitmap with the
                    // decoded config. HARDWARE cannot be used for that, so a missing or HARDWARE
                    // config becomes ARGB_8888.
                    if (flips && (targetConfig == null || targetConfig == Bitmap.Config.HARDWARE)) {
                        targetConfig = Bitmap.Config.ARGB_8888
                    }
                    // JPEG carries no alpha channel, so a permitted ARGB_8888 request for JPEG is
                    // lowered to RGB_565.
                    if (srcOptions.allowRgb565 && targetConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                        targetConfig = Bitmap.Config.RGB_565
                    }
                    // A source that reports RGBA_F16 keeps that config unless HARDWARE was chosen.
                    val answer = if (options.outConfig == Bitmap.Config.RGBA_F16 && targetConfig != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else targetConfig
                    options.inPreferredConfig = answer
                    val imageSource = fetchRequest.source
                    val size = imageSource.size()
                    // A resource decoded at ORIGINAL size is scaled by density, from the
                    // resource's density to the display's densityDpi, instead of by the size math
                    // below.
                    if (size is ResourceMetadata && scaleType == ScaleType.ORIGINAL) {
                        options.inSampleSize = 1
                        options.inScaled = true
                        options.inDensity = size.density
                        options.inTargetDensity = context.resources.displayMetrics.densityDpi
                    } else {
                        val outWidth = options.outWidth
                        val outHeight = options.outHeight
                        if (outWidth > 0 && outHeight > 0) {
                            // For 90 and 270 degrees, width and height are swapped so the target
                            // compares against the upright image. Example: a stored 3000x4000
                            // image rotated 90 degrees counts as 4000 wide and 3000 high.
                            val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                            val srcHeight = if (rotationDegrees == 90 || rotationDegrees == 270) outWidth else outHeight
                            val precision = srcOptions.precision
                            val dstWidth = if (scaleType == ScaleType.ORIGINAL) {
                                srcWidth
                            } else {
                                SizeUtil.computeSize(scaleType.widthMode, precision)
                            }
                            val dstHeight = if (scaleType == ScaleType.ORIGINAL) {
                                srcHeight
                            } else {
                                SizeUtil.computeSize(scaleType.heightMode, precision)
                            }
                            // Each ratio is rounded down to a power of two. Example: 4000/1000 = 4
                            // gives 4, and 3000/1000 = 3 gives 2.
                            val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                            // Precision ordinal 0 takes the smaller ratio and ordinal 1 the
                            // larger. With the example above, that gives 2 or 4. A result below 1,
                            // from a source smaller than the target, is raised to 1.
                            val samplePrecision = when (precision.ordinal) {
                                0 -> Math.min(widthRatio, heightRatio)
                                1 -> Math.max(widthRatio, heightRatio)
                                else -> throw IllegalEnumException(0)
                            }
                            val inSampleSize = if (samplePrecision < 1) 1 else samplePrecision
                            options.inSampleSize = inSampleSize
                            val scaleWidth : Double = dstWidth / (srcWidth / inSampleSize.toDouble())
                            val scaleHeight : Double = dstHeight / (srcHeight / inSampleSize.toDouble())
                            // After sampling by 2, the example gives scaleWidth 1000/2000 = 0.5
                            // and scaleHeight 1000/1500 ≈ 0.667. Ordinal 0 takes the larger,
                            // 0.667, so the image covers the target; ordinal 1 takes the smaller,
                            // 0.5, so it fits inside.
                            val scale = when (precision.ordinal) {
                                0 -> Math.max(scaleWidth, scaleHeight)
                                1 -> Math.min(scaleWidth, scaleHeight)
                                else -> throw IllegalEnumException(0)
                            }
                            // With preventUpscale set, any factor above 1.0 is capped to 1.0, so a
                            // small source is never enlarged.
                            val scaleFactor = if (srcOptions.preventUpscale && scale > 1.0) {
                                1.0
                            } else scale
                            val isInputSmaller = scaleFactor == 1.0
                            options.inScaled = !isInputSmaller
                            // BitmapFactory scales by inTargetDensity / inDensity. Putting
                            // Int.MAX_VALUE on one side keeps that ratio close to scaleFactor.
                            // Example: 0.667 sets the target density to about two thirds of
                            // Int.MAX_VALUE.
                            if (scaleFactor != 1.0) {
                                if (scaleFactor > 1.0) {
                                    options.inDensity = IoUtil.roundToInt(Int.MAX_VALUE / scaleFactor)
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = IoUtil.roundToInt(Int.MAX_VALUE * scaleFactor)
                                }
                            }
                        } else {
                            // When the bounds pass found no size, the image is decoded at full
                            // size with no scaling.
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    }

                    // use closes bufferedSource whether the decode succeeds or throws.
                    val decoded = bufferedSource.use { stream ->
                        BitmapFactory.decodeStream(SourceInputStream(stream, 2), null, options)
                    }
                    val errorFinal = source.error
                    if (errorFinal != null) {
                        throw errorFinal
                    } else {
                        // A null bitmap with no recorded read error means the data could not be
                        // decoded as an image.
                        var imageData = decoded ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                        // The bitmap's density is set to the display density, so the drawable is
                        // not rescaled again when drawn.
                        imageData.density = context.resources.displayMetrics.densityDpi
                        // The flip and rotation are both applied about the image centre. Rotating
                        // about the centre can move the bounds off the origin, so the mapped
                        // rectangle is used to shift them back.
                        if (flipHorizontal || rotationDegrees > 0) {
                            val matrix = Matrix()
                            val px = imageData.width / 2.0f
                            val py = imageData.height / 2.0f
                            if (flipHorizontal) {
                                matrix.postScale(-1.0f, 1.0f, px, py)
                            }
                            if (rotationDegrees > 0) {
                                matrix.postRotate(rotationDegrees.toFloat(), px, py)
                            }
                            val rotatedRect = RectF(0.0f, 0.0f, imageData.width.toFloat(), imageData.height.toFloat())
                            matrix.mapRect(rotatedRect)
                            // Example: a 400x200 image rotated 90 degrees about (200,100) maps to
                            // left 100, top -100. The matrix is then translated by (-100, 100) to
                            // land at the origin of the 200x400 result.
                            if (rotatedRect.left != 0.0f || rotatedRect.top != 0.0f) {
                                matrix.postTranslate(-rotatedRect.left, -rotatedRect.top)
                            }
                            // For 90 and 270 degrees, the output dimensions are swapped to hold
                            // the rotated image.
                            val result = if (rotationDegrees != 90 && rotationDegrees != 270) {
                                Bitmap.createBitmap(imageData.width, imageData.height, imageData.config ?: Bitmap.Config.ARGB_8888)
                            } else {
                                Bitmap.createBitmap(imageData.height, imageData.width, imageData.config ?: Bitmap.Config.ARGB_8888)
                            }
                            Canvas(result).drawBitmap(imageData, matrix, paint)
                            // The original is recycled once it has been drawn, and only the
                            // transformed bitmap is kept.
                            imageData.recycle()
                            imageData = result
                        }
                        val finalImage = BitmapDrawable(context.resources, imageData)
                        // The result is marked partial whenever the image was sampled down or
                        // density-scaled.
                        val isPartial = options.inSampleSize > 1 || options.inScaled
                        DecodeResult(finalImage, isPartial)
                    }
                }
            }
        }
        16 -> {
            // Decodes the whole source as a Movie inside use, so the source is closed before the
            // drawable is built.
            val request = payload as FetchRequest
            val fetchSrc = request.source
            val opts = request.requestOptions
            val bufferedSource = IoUtil.buffer(GifSource(fetchSrc.openSource()))
            val movie: Movie? = bufferedSource.use { source ->
                val stream = source.inputStream()
                Movie.decodeStream(stream)
            }
            // A null movie, or one with zero width or height, is treated as a failed decode.
            if (movie != null && movie.width() > 0 && movie.height() > 0) {
                // Opaque movies may use RGB_565 when the request allows it. Otherwise the
                // requested config is used, with HARDWARE replaced by ARGB_8888.
                val configResult: Bitmap.Config? = if (movie.isOpaque() && opts.allowRgb565) {
                    Bitmap.Config.RGB_565
                } else {
                    val original = opts.config
                    if (original == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else original
                }
                val precision = opts.precision

                val params = opts.parameters
                val animDrawable = AnimatedDrawable(movie, configResult, precision)
                // A missing repeat count defaults to -1. Values below -1 are rejected before any
                // listener is attached.
                val rc = params.get("coil#repeat_count") as Int? ?: -1
                val drawable = animDrawable.apply {
                    if (rc < -1) {
                        throw IllegalArgumentException("Invalid repeatCount: $rc")
                    } else {
                        this.repeatCount = rc
                        @Suppress("UNCHECKED_CAST")
                        val startCb = params.get("coil#animation_start_callback") as Callback<Unit>?
                        @Suppress("UNCHECKED_CAST")
                        val endCb = params.get("coil#animation_end_callback") as Callback<Unit>?
                        if (startCb != null || endCb != null) {
                            // A listener is added only when at least one of the start or end
                            // callbacks is supplied.
                            this.listeners.add(AnimationListener(startCb, endCb))
                        }
                        if (params.get("coil#animated_transformation") != null) {
                            throw ClassCastException()
                        }
                        animatedTransformation = null
                        transparencyStrategy = CacheStrategy.UNCHANGED
                        // The drawable starts out paused, and invalidateSelf asks for a redraw
                        // with the new settings.
                        playWhenReady = false
                        invalidateSelf()
                    }
                }
                DecodeResult(drawable, false)
            } else {
                throw IllegalStateException("Failed to decode GIF.")
            }
        }
        17 -> {
            // Requires an already set value; a null value throws before the factory is called.
            val stream = payload as LazyValue
            val f = stream.factory
            val value = stream.value ?: throw IllegalArgumentException("Value should be initialized")
            f.createValue(stream, value)
        }
        18 -> {
            val saver = payload as BundleSaver
            val bundle = c_2.h()
            saver.saver.save(bundle)
            // An empty bundle is reported as null, so callers save nothing.
            if (!bundle.isEmpty) bundle else null
        }
        19 -> {
            val runner = payload as SnapshotRunner
            // Each pass handles every snapshot entry. Passes repeat for as long as shouldContinue
            // returns true.
            do {
                synchronized(runner.lock) {
                    if (runner.running) {
                        // If another pass already holds the running flag, this leaves only the
                        // synchronized block, and the loop goes on to the shouldContinue check.
                        return@synchronized
                    }
                    runner.running = true
                    try {
                        val snapshots = runner.snapshots
                        val items = snapshots.items
                        var i = 0
                        val len = snapshots.size
                        while (i < len) {
                            val entry = items[i] as SnapshotEntry
                            val map = entry.map
                            val callback = entry.callback
                            val keys = map.keys

                            // Each long packs eight control bytes; a byte below 0x80 marks a filled slot.
                            val metadata: LongArray = map.metadata
                            // The metadata array holds one more group than is scanned. last is the
                            // index of the final group visited, and an array shorter than two
                            // groups skips the scan.
                            val last = metadata.size - 2
                            if (last >= 0) {
                                var index = 0
                                while (true) {
                                    var slot = metadata[index]

                                    // special equals the full mask only when every byte in the
                                    // group passes this test. Such groups are skipped without a
                                    // per-byte scan.
                                    val special = (slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L
                                    if (special != -0x7f7f7f7f7f7f7f80L) {
                                        // For index below last, the shifted value is 0, so all 8
                                        // bytes are scanned. At index == last, the inverted 0 is
                                        // -1, whose sign bit gives 1, so only 7 bytes are scanned,
                                        // and the loop breaks afterwards.
                                        val bitCount = 8 - (index - last).inv().ushr(31)
                                        for (slotIndex in 0 until bitCount) {
                                            val byte = slot and 0xFFL
                                            if (byte < 128L) {
                                                // Each group covers eight slots. Example: group 2,
                                                // byte 3 maps to key slot 19.
                                                val realSlot = slotIndex + (index shl 3)
                                                callback(keys[realSlot])
                                            }
                                            slot = slot shr 8
                                        }
                                        if (bitCount != 8) {
                                            break
                                        }
                                    }
                                    if (index == last) {
                                        break
                                    }
                                    index++
                                }
                            }
                            // Removed entries are trimmed after the callbacks for that map have
                            // run.
                            map.trimRemoved()
                            i++
                        }
                    } finally {
                        runner.running = false
                    }
                }
            } while (runner.shouldContinue())
            Unit
        }
        20 -> {
            val context = payload as PolymorphicContext
            // Builds an open polymorphic descriptor with no elements and pairs it with the
            // context's serializers module.
            val descriptor = DescriptorBuilders.build(
                "kotlinx.serialization.Polymorphic",
                DescriptorKind.OPEN,
                emptyArray<SerialElement>(),
                F_2(context, 12)
            )
            ContextDescriptor(descriptor, context.serializersModule)
        }
        21 -> {
            val contextual = payload as ConfigSerializerContext
            // Builds a contextual descriptor with no elements, using a factory bound to the given
            // context.
            DescriptorBuilders.build(
                "Configuration",
                DescriptorKind.CONTEXTUAL,
                arrayOf<SerialElement>(),
                ConfigDescriptorFactory(contextual, 0)
            )
        }
        22 -> {
            val descriptor = payload as descriptors.BuiltDescriptor
            // Describes the descriptor with its own type parameters.
            DescriptorUtil.describe(descriptor, descriptor.typeParameters)
        }
        // Kinds 23 and 24 just return an iterator over the payload array or iterable.
        23 -> (payload as Array<Any?>).iterator()
        24 -> ( payload as Iterable<Any?>).iterator()
        25 -> {
            // A null host yields null. Otherwise the permission dialog is shown and Unit is
            // returned.
            val host = payload as PermissionDialogHost?
            if (host != null) {
                host.show(DialogType.CUSTOM_PERMISSION_DIALOG)
                Unit
            } else {
                null
            }
        }
        26 -> {
            // The picker holder must be a PickerHost whose launcher is a DialogLauncher; both
            // casts throw otherwise.
            val h = (payload as MediaPickerComponent).holder as PickerHost
            (h.launcher as DialogLauncher)
                .launch(DialogType.CUSTOM_PERMISSION_DIALOG)
            Unit
        }
        // True only when the last page exists, is the page at index pageCount - 1, and ends within
        // capacity. Example: pageCount 3, last index 2, offset 80, length 20, capacity 100 gives
        // true; length 21 gives false.
        27 -> {
            (payload as PageWindow).let { v ->
                val lastPage = ListLookup.lastOrNull(v.pages as List<*>) as PageSlot?
                !(lastPage == null || lastPage.index != v.pageCount - 1 || lastPage.offset + lastPage.length > v.capacity)
            }
        }
        28 -> {
            // Toggles playback on the loader's EditorViewModel, passing the fixed argument 7.
            val host = (payload as AnnotationLoader).stateHolder as EditorViewModel
            EditorViewModel.togglePlayback(host, 7)
            Unit
        }
        else -> (payload as DrawableState).let { ref ->
            val info = SnapshotUtil.readOrDefault(ref, DefaultSpec.local) as DrawableInfo?
            ref.info = info
            // The info is stored even when it is null, and the result then becomes null too.
            ref.result = info?.let {
                DrawableResult(it.context, it.key, it.timestamp, it.dataKey)
            }
            Unit
        }
    }
}
