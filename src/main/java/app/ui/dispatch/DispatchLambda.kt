/*
 * Packs many unrelated callbacks into one Function1 whose behaviour is chosen by the integer kind
 * fixed at construction. Each kind casts the two captured values, and the single argument p, to
 * whatever that kind expects. Most kinds perform a side effect and return Unit. Kinds 5, 8, 10,
 * 12, 25 and 27 return an object built from the jobs they start or the observer they register, and
 * kind 18 returns a font load outcome. Kind 28 is handed to drawPattern, and every unlisted kind
 * falls to the final branch, so callers must pair each kind with matching captures and argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.dispatch

import android.graphics.Typeface
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import animation.AnimationFrame
import app.audio.editor.AudioEditorCoroutine
import app.chart.ui.BackgroundPanel
import app.callbacks.DispatchRunnable
import blur.BlurController as CarouselState
import collection.LruStore
import collection.ObjectSlot
import collection.PermanentStore
import collections.AddAllCheck
import collections.Lists
import app.editor2.ColorPickerPanel
import colors.SegmentConstants
import com.bumptech.glide.d_2
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.video_editor.activity.MainActivity
import composables.ComposableContent
import app.ui.ContentLambdaDispatcher
import context.EditorContext
import app.editor3.ExportContinuation
import app.input.CropState
import database.Connection
import dialog.DialogHandle
import app.draft.DraftHolder
import effects.StartupEffect as DraftRefreshJob
import app.media.ListItemGetter as LazyItemKey
import app.editor.ui.AnnotationLoader
import drafts.ListLambdaHolder
import editor.EditorController
import app.editor.overlay.ListenerCloser
import app.editor.overlay.StickerDisposable
import app.editor.overlay.WatermarkPanel
import app.state.ObservableValue
import fontcache.FontRequestCache
import fontresolver.FontCacheKey
import fontresolver.FontCacheValue
import fontresolver.FontEntry
import fontresolver.FontListFamily
import fontresolver.FontLoadContext
import fontresolver.FontLoadPending
import fontresolver.FontLoadResult
import fontresolver.FontLoader
import fontresolver.FontRequest
import fontresolver.FontResource
import fontresolver.FontSynthetic
import fontresolver.FontWeight
import fontresolver.TypefaceOutcome
import fontstyle.TypefaceStyles
import handlers.HandlerScheduler
import io.ktor.client.engine.cio.m_2
import io.ktor.network.sockets.i_2
import io.ktor.utils.io.H_2
import java.util.concurrent.CancellationException
import keys.ItemKeySelector
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.editor.EditorSuspendLambda
import lambdas.ScrollHandler
import layout.EditorLambdaResult
import layout.LayoutInput
import layout.LayoutSource
import lazylist.LazyItemHeader
import viewmodel.ProjectsViewModel as CallbackMapper
import app.media3.MediaActionHandler
import observable.ObservableState
import app.output.LoadingSuspendLambda
import app.output.OutputFileState
import palette.PaletteData
import app.draft2.BackgroundPatternDraftModel
import pointer.PressEvent
import runtime.MutableStateHolder
import app.surface.PlayerSurface
import scope.ViewModelScope
import app.ui4.ScreenHolder
import selection.SelectionTarget
import jsonutil.JsonProvider
import slider.SliderDimensions
import slider.SliderDrawState
import sorting.FileComparator
import app.audio.picker.ListItemContent
import app.audio.picker.SoundSelectionSheet
import sound.editor.SoundEditorViewModel
import startup.StartupJob
import app.media.LazyItemRenderer
import app.media.ListItemGetter
import sticker.StickerUpdateJob
import app.media.StickerViewModel
import data.AppDefaults
import tls.TlsContext
import tls.TlsSession
import touch.TouchState
import typefaces.TypefaceFactory
import views.ViewWrapper

// A single function object whose body is chosen by kind; each branch is one lambda body.
public class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds a kind-23 instance with the argument order flipped, so loader becomes capturedFirst
     * and list becomes capturedSecond, matching the casts in branch 23.
     */
    public constructor(list: ArrayList<*>, loader: AnnotationLoader) : this(23, loader, list)

    /**
     * Each branch casts capturedFirst, capturedSecond and p to the types its kind needs, and a
     * mismatch throws ClassCastException at the cast. Kinds below 0 or above 28 all land in the
     * else branch.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
            // Kind 0 takes the connection from p at call time, so the same instance inserts the
            // captured list into whichever connection the caller passes.
            val dao = capturedFirst as RoomDaoImpl
            val list = capturedSecond as ArrayList<*>
            val connection = p as Connection
            dao.insertAdapter.insert(connection, list)
            return Unit
            }
            1 -> {
            // Kind 1 paints a horizontal slider in this order: active track, inactive track,
            // optional ticks, then the thumb and its inner disc, so later shapes sit on top of
            // earlier ones. Every position re-reads progress.value and uses slider.centerY() as
            // the vertical middle.
            val slider = capturedFirst as SliderDrawState
            val progress = capturedSecond as State<*>
            val drawScope = p as DrawScope
            val centerY = slider.centerY()
            val trackWidth = slider.trackWidth
            // Offsets are packed as the raw bits of x (high word) and y (low word).
            val origin = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xFFFFFFFFL)
            val value = (progress.value as Number).toFloat()
            val dimensions = slider.dimensions as SliderDimensions
            val width = dimensions.width
            val thumbSize = dimensions.thumbSize
            val tickHeight = dimensions.tickHeight
            val tickSpacing = dimensions.tickSpacing
            val thumbRadius = dimensions.thumbRadius
            // The active span runs from x = 0 to the progress clamped into [0, width −
            // thumbRadius], and coerceIn throws if width is below thumbRadius. Example: width 200,
            // thumbRadius 10 and value 250 give activeEnd 190.
            val activeEnd = value.coerceIn(0.0f, width - thumbRadius)
            val centerY1 = slider.centerY()
            val activeEndPacked = (java.lang.Float.floatToRawIntBits(activeEnd).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(centerY1).toLong() and 0xFFFFFFFFL)
            // The active span uses AppDefaults.colors.activeColor and slider.trackWidth as its
            // stroke. The trailing 0, null, 496 are passed unchanged to every w0 call in this
            // class.
            DrawScope.w0(drawScope, AppDefaults.colors.activeColor, origin, activeEndPacked, slider.trackWidth, 0, null, 496)
            val value1 = (progress.value as Number).toFloat()
            val width1 = dimensions.width
            // The inactive span starts at the progress clamped into [0, width] and ends at width,
            // so value 250 with width 200 collapses it to zero length at x = 200.
            val inactiveStart = value1.coerceIn(0.0f, width1)
            val centerY2 = slider.centerY()
            val inactiveStartPacked = (java.lang.Float.floatToRawIntBits(inactiveStart).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(centerY2).toLong() and 0xFFFFFFFFL)
            val centerY3 = slider.centerY()
            val inactiveEndPacked = (java.lang.Float.floatToRawIntBits(width1).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(centerY3).toLong() and 0xFFFFFFFFL)
            DrawScope.w0(drawScope, AppDefaults.colors.inactiveColor, inactiveStartPacked, inactiveEndPacked, slider.trackWidth, 0, null, 496)
            if (dimensions.showTicks) {
                // Ticks use indices 1 through tickCount − 2 and skip both ends. With tickCount 5
                // that is indices 1, 2 and 3 at one, two and three tickSpacings. With tickCount 2
                // or fewer the guard below skips the loop.
                val lastTick = dimensions.tickCount - 2
                if (1 <= lastTick) {
                    var index = 1
                    while (true) {
                        val x = index * tickSpacing
                        val centerY4 = slider.centerY()
                        val half = 2f
                        // Each tick is split into two pieces that leave the track clear: an upper
                        // piece from centerY − tickHeight/2 to centerY − trackWidth/2, and a lower
                        // piece from centerY + trackWidth/2 to centerY + tickHeight/2. Example:
                        // tickHeight 20, trackWidth 4 and centerY 50 give 40..48 and 52..60.
                        val halfTick = tickHeight / half
                        val upperStart = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(centerY4 - halfTick).toLong() and 0xFFFFFFFFL)
                        val centerY5 = slider.centerY()
                        val halfTrack = trackWidth / half
                        val upperEnd = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(centerY5 - halfTrack).toLong() and 0xFFFFFFFFL)
                        // A tick takes the active color once progress reaches its x. With
                        // tickSpacing 30 and progress 60, the ticks at 30 and 60 are active and
                        // the one at 90 is not.
                        DrawScope.w0(drawScope,
                            if ((progress.value as Number).toFloat() >= x) AppDefaults.colors.activeColor else AppDefaults.colors.inactiveColor,
                            upperStart, upperEnd, slider.trackWidth, 0, null, 496)
                        val lowerStartY = slider.centerY() + halfTrack
                        val lowerStart = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(lowerStartY).toLong() and 0xFFFFFFFFL)
                        val lowerEndY = slider.centerY() + halfTick
                        val lowerEnd = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(lowerEndY).toLong() and 0xFFFFFFFFL)
                        DrawScope.w0(drawScope,
                            if ((progress.value as Number).toFloat() >= x) AppDefaults.colors.activeColor else AppDefaults.colors.inactiveColor,
                            lowerStart, lowerEnd, slider.trackWidth, 0, null, 496)
                        // The loop ends after the last tick index. The earlier 1 <= lastTick check
                        // keeps it from starting when no such index exists.
                        if (index == lastTick) {
                            break
                        }
                        index++
                    }
                }
            }
            val thumbColor = AppDefaults.colors.thumbColor
            // The thumb radius is half of thumbSize, while its centre is clamped into
            // [thumbRadius, width − thumbRadius] using dimensions.thumbRadius, so the two values
            // are independent. This coerceIn throws when width is below 2·thumbRadius.
            val radius = thumbSize / 2
            val value2 = (progress.value as Number).toFloat()
            val maxCenter = width1 - thumbRadius
            val thumbX = value2.coerceIn(thumbRadius, maxCenter)
            val centerY6 = slider.centerY()
            DrawScope.k0(drawScope, thumbColor, radius,
                (java.lang.Float.floatToRawIntBits(thumbX).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(centerY6).toLong() and 0xFFFFFFFFL), null, 120)
            // The second disc shares the thumb centre and is one pixel smaller in radius, leaving
            // a one-pixel ring of thumbColor around SegmentConstants.DEFAULT.
            val innerColor = SegmentConstants.DEFAULT
            val thumbX2 = (progress.value as Number).toFloat().coerceIn(thumbRadius, maxCenter)
            val centerY7 = slider.centerY()
            DrawScope.k0(drawScope, innerColor, radius - 1,
                (java.lang.Float.floatToRawIntBits(thumbX2).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(centerY7).toLong() and 0xFFFFFFFFL), null, 120)
            return Unit
            }
            2 -> {
            // Kind 2 forwards p as the enabled flag to StartupJob. The job runs on Dispatchers.IO
            // inside the activity lifecycle's coroutineScope, so it is cancelled when that
            // lifecycle is destroyed.
            val activity = capturedFirst as MainActivity
            val controller = capturedSecond as EditorController
            val enabled = p as Boolean
            val lifecycle = activity.lifecycle
            lifecycle.coroutineScope.launch(Dispatchers.IO, block = StartupJob(enabled, activity, controller, null))
            return Unit
            }
            3 -> {
            val handler = capturedFirst as MediaActionHandler
            val state = capturedSecond as MutableState<Any?>
            val event = p as PressEvent
            // Kind 3 records a press. The shared state is reset to 0f first, then the touch state
            // takes the event position, the current wall-clock milliseconds and pressed = true.
            state.value = 0f
            val touch = handler.touchState as TouchState
            touch.position = event.position
            touch.pressTime = System.currentTimeMillis()
            touch.pressed = true
            return Unit
            }
            4 -> {
            val first = capturedFirst as () -> Any?
            val second = capturedSecond as (() -> Any?)?
            val handle = p as DialogHandle
            // Kind 4 always runs first. The dialog is then closed unless second is present and
            // returns false, so a null second closes it unconditionally; a non-Boolean result from
            // second throws at the cast.
            first.invoke()
            if (if (second != null) second.invoke() as Boolean else true) {
                handle.close()
            }
            return Unit
            }
            5 -> {
            val scope = capturedFirst as ViewModelScope
            val host = capturedSecond as BackgroundPanel
            // Kind 5 starts five AudioEditorCoroutine jobs on the same host, with first arguments
            // 0 through 4 in that order. The returned ListenerCloser receives all five Jobs.
            val list = listOf(
                scope.launch(block = AudioEditorCoroutine(0, host, null)),
                scope.launch(block = AudioEditorCoroutine(1, host, null)),
                scope.launch(block = AudioEditorCoroutine(2, host, null)),
                scope.launch(block = AudioEditorCoroutine(3, host, null)),
                scope.launch(block = AudioEditorCoroutine(4, host, null)),
            )
            return ListenerCloser(list, 4)
            }
            6 -> {
            val holder = capturedFirst as ObservableState
            val source = capturedSecond as LayoutSource
            val input = p as LayoutInput
            // Kind 6 pairs the captured source with the incoming input and stores that pair in
            // holder.state, replacing any previous value.
            val wrapper = EditorLambdaResult(source, input)
            holder.state.value = wrapper
            return Unit
            }
            7 -> {
            val handler = capturedFirst as ScrollHandler
            val ref = capturedSecond as Ref.FloatRef
            val change = p as AnimationFrame
            // Kind 7 turns absolute animation values into scroll deltas, with ref holding the last
            // value seen. With ref 10 and a frame value of 25, it scrolls by 15 and then stores
            // 25. ref must start at the animation's initial value, or the first frame scrolls by
            // the whole offset.
            handler.scrollBy((change.value() as Number).toFloat() - ref.element)
            ref.element = (change.value() as Number).toFloat()
            return Unit
            }
            8 -> {
            val dispatcher = capturedFirst as EditorContext
            val owner = capturedSecond as LifecycleOwner
            // Kind 8 adds the sound view model as an observer of owner's lifecycle. It returns a
            // StickerDisposable built from 9 and the same two captures.
            val model = dispatcher.soundViewModel as SoundEditorViewModel
            owner.lifecycle.addObserver(model)
            return StickerDisposable(9, dispatcher, owner)
            }
            9 -> {
            val scope = capturedFirst as TlsSession
            val channel = capturedSecond as H_2
            // Kind 9 launches ExportContinuation in the TLS session's own scope under the
            // coroutine name cio-tls-closer, which appears in coroutine debug output. The call
            // returns without waiting for that coroutine.
            scope.launch(CoroutineName("cio-tls-closer"), block = ExportContinuation(scope, channel, null, 15) as suspend CoroutineScope.() -> Unit)
            return Unit
            }
            10 -> {
            val sheet = capturedFirst as SoundSelectionSheet
            val owner = capturedSecond as LifecycleOwner
            // Kind 10 mirrors kind 8 for the sound sheet: its lifecycleObserver is added to
            // owner's lifecycle, and the returned StickerDisposable carries 10 with the sheet and
            // owner.
            val listener = sheet.lifecycleObserver
            owner.lifecycle.addObserver(listener)
            return StickerDisposable(10, sheet, owner)
            }
            11 -> {
            val items = capturedFirst as List<*>
            val list = capturedSecond as SoundSelectionSheet
            val lazy = p as LazyListScope
            val z = ItemKeySelector(28)
            val size = items.size
            val header = LazyItemHeader(6, z, items)
            val c = ListItemGetter(items, 24)
            val content = ListItemContent(items, list, 2)
            // Kind 11 emits one lazy item per element of items. In LazyListScope.items the second
            // argument is the key factory and the third the content type factory, here header and
            // c.
            lazy.items(size, header, c, ComposableContent(802480018, content, true))
            return Unit
            }
            12 -> {
            val scope = capturedFirst as ViewModelScope
            val host = capturedSecond as BackgroundPanel
            // Kind 12 launches a single EditorSuspendLambda for the host and wraps that one Job in
            // a ListenerCloser.
            val list = listOf(scope.launch(block = EditorSuspendLambda(host, null, 18)))
            return ListenerCloser(list, 5)
            }
            13 -> {
            val scheduler = capturedFirst as HandlerScheduler
            val runnable = capturedSecond as DispatchRunnable
            // Kind 13 removes any pending posts of the captured runnable from the scheduler's
            // handler. removeCallbacks does nothing when none are queued.
            scheduler.handler.removeCallbacks(runnable)
            return Unit
            }
            14 -> {
            val panel = capturedFirst as ColorPickerPanel
            val tag = capturedSecond as SelectionTarget
            val lazy = p as LazyListScope
            // Kind 14 reads the palette items at call time, so the item count follows the current
            // palette. With a null key, the lazy list keys these items by position.
            val list = (panel.palette as PaletteData).items as ArrayList<*>
            val size = list.size
            val getter = ListItemGetter(list, 27)
            val dispatcher = ContentLambdaDispatcher(list, panel, tag, 7)
            lazy.items(size, null, getter, ComposableContent(802480018, dispatcher, true))
            return Unit
            }
            15 -> {
            val first = capturedFirst as Function1<Any?, Any?>
            val panel = capturedSecond as ColorPickerPanel
            val value = p as Float
            // Kind 15 forwards the raw float to first before notifying onColorChange. The panel
            // callback gets the carousel's currentValue() rather than p, so it sees whatever the
            // carousel holds after first has run.
            first.invoke(value)
            (panel.onColorChange as Function1<Any?, Any?>).invoke((panel.carousel as CarouselState).currentValue())
            return Unit
            }
            16 -> {
            val surface = capturedFirst as PlayerSurface
            val slot = capturedSecond as ObjectSlot?
            surface.observe(p)
            if (slot != null) {
                slot.add(p)
            }
            return Unit
            }
            17 -> {
            val state = capturedFirst as Recomposer
            var cause = capturedSecond as Throwable?
            val thrown = p as Throwable?
            synchronized(state.stateLock) {
                if (cause != null) {
                    if (thrown != null) {
                        var t = thrown
                        if (t is CancellationException) {
                            t = null
                        }
                        if (t != null) {
                            cause?.addSuppressed(t)
                        }
                    }
                } else {
                    // With no captured cause, closeCause ends up null and any thrown value is
                    // dropped.
                    cause = null
                }
                state.closeCause = cause
                val notifier = state._state
                val st = Recomposer.State.ShutDown
                notifier.value = st
            }
            return Unit
            }
            18 -> {
            // Kind 18 resolves a typeface for the request. A FontListFamily goes through an
            // exact-then-nearest weight match, a cache lookup and a blocking load. Any other
            // family skips all of that and takes the platform path further down.
            val font = capturedFirst as FontLoader
            val request = capturedSecond as FontRequest
            val k = p as Function1<Any?, Any?>
            val loader = font.listAdapter
            val context = font.platformLoader
            val f = font.defaultTypeface
            val fontFamily = request.fontFamily
            var o: Any?
            if (fontFamily !is FontListFamily) {
                o = null
            } else {
                // candidates starts as every font in the family and may be narrowed to the style
                // matches before the weight search.
                var candidates: List<*> = fontFamily.fonts
                val weight = request.weight
                val style = request.style
                val size = candidates.size
                var list = ArrayList<Any?>(size)
                val size_2 = candidates.size
                for (i in 0 until size_2) {
                    val item = candidates[i]
                    // Requested weight and style come from the request; an entry is taken at once
                    // only when its weight and style equal the request's. Any other case falls
                    // through to the weight search below.
                    if ((item as FontEntry).weight == weight && item.style.value == style) {
                        list.add(item)
                    }
                }
                // No exact match: narrow by style, then pick the closest available weight.
                if (list.isEmpty()) {
                    val size1 = candidates.size
                    val list_2 = ArrayList<Any?>(size1)
                    val size_3 = candidates.size
                    for (i2 in 0 until size_3) {
                        val item = candidates[i2]
                        if ((item as FontEntry).style.value == style) {
                            list_2.add(item)
                        }
                    }
                    // When no entry has the requested style, the style filter is dropped and the
                    // weight search runs over all fonts of the family.
                    if (!list_2.isEmpty()) {
                        candidates = list_2
                    }
                    // Below Normal, the nearest lighter weight wins, else the nearest heavier.
                    // Above Medium, the nearest heavier wins, else the nearest lighter. From
                    // Normal to Medium, only weights up to Medium are tried first, heavier before
                    // lighter; if none qualify, weights from Medium up are tried, again heavier
                    // first. An exact weight ends each scan early.
                    val a = weight.compareTo(FontWeight.Normal)
                    val r = weight.weight
                    if (a < 0) {
                        var lower: FontWeight? = null
                        var higher: FontWeight? = null
                        val size_4 = candidates.size
                        for (i in 0 until size_4) {
                            val entry = candidates[i] as FontEntry
                            val candidate = entry.weight
                            val r_2 = candidate.weight
                            // Each scan keeps lower as the heaviest weight below r and higher as
                            // the lightest weight above r. Example: r = 300 with candidates 200,
                            // 500 and 600 leaves lower at 200 and higher at 500.
                            if (r_2.compareTo(r) < 0) {
                                if (lower == null || r_2.compareTo(lower.weight) > 0) {
                                    lower = candidate
                                }
                            } else if (r_2.compareTo(r) <= 0) {
                                higher = candidate
                                lower = higher
                                break
                            } else if (higher == null || r_2.compareTo(higher.weight) < 0) {
                                higher = candidate
                            }
                        }
                        // The heavier neighbour stands in only when nothing lighter exists. With
                        // candidates 500 and 600 and r = 300, the entries at 500 are chosen.
                        if (lower == null) {
                            lower = higher
                        }
                        val size_5 = candidates.size
                        list = ArrayList<Any?>(size_5)
                        val size_6 = candidates.size
                        for (i2 in 0 until size_6) {
                            val entry = candidates[i2]
                            if ((entry as FontEntry).weight == lower) {
                                list.add(entry)
                            }
                        }
                    } else {
                        val t2 = FontWeight.Medium
                        if (weight.compareTo(t2) > 0) {
                            var lower: FontWeight? = null
                            var higher: FontWeight? = null
                            val size_4 = candidates.size
                            for (i in 0 until size_4) {
                                val entry = candidates[i] as FontEntry
                                val candidate = entry.weight
                                val r_2 = candidate.weight
                                if (r_2.compareTo(r) < 0) {
                                    if (lower == null || r_2.compareTo(lower.weight) > 0) {
                                        lower = candidate
                                    }
                                } else if (r_2.compareTo(r) <= 0) {
                                    higher = candidate
                                    lower = higher
                                    break
                                } else if (higher == null || r_2.compareTo(higher.weight) < 0) {
                                    higher = candidate
                                }
                            }
                            // Heavier requests prefer higher, and lower is kept only when no
                            // heavier weight exists. Example: r = 800 with candidates 400 and 600
                            // picks 600.
                            if (higher != null) {
                                lower = higher
                            }
                            val size_5 = candidates.size
                            list = ArrayList<Any?>(size_5)
                            val size_6 = candidates.size
                            for (i2 in 0 until size_6) {
                                val entry = candidates[i2]
                                if ((entry as FontEntry).weight == lower) {
                                    list.add(entry)
                                }
                            }
                        } else {
                            var lower: FontWeight? = null
                            var higher: FontWeight? = null
                            val size_8 = candidates.size
                            for (i8 in 0 until size_8) {
                                val entry = candidates[i8] as FontEntry
                                val candidate = entry.weight
                                // Weights above Medium are ignored in this first pass. A mid-range
                                // request is never served by a face heavier than Medium while one
                                // at or below Medium exists.
                                if (candidate.weight.compareTo(t2.weight) <= 0) {
                                    val r_2 = candidate.weight
                                    if (r_2.compareTo(r) < 0) {
                                        if (lower == null || r_2.compareTo(lower.weight) > 0) {
                                            lower = candidate
                                        }
                                    } else if (r_2.compareTo(r) <= 0) {
                                        higher = candidate
                                        lower = higher
                                        break
                                    } else if (higher == null || r_2.compareTo(higher.weight) < 0) {
                                        higher = candidate
                                    }
                                }
                            }
                            if (higher != null) {
                                lower = higher
                            }
                            val size3 = candidates.size
                            list = ArrayList<Any?>(size3)
                            val size4 = candidates.size
                            for (i3 in 0 until size4) {
                                val entry = candidates[i3]
                                if ((entry as FontEntry).weight == lower) {
                                    list.add(entry)
                                }
                            }
                            // The list is empty here only when no candidate sits at or below
                            // Medium, since lower and higher stayed null. The second pass
                            // considers Medium and heavier, again preferring the nearest heavier
                            // weight.
                            if (list.isEmpty()) {
                                val minWeight: FontWeight? = FontWeight.Medium
                                var lower2: FontWeight? = null
                                var higher2: FontWeight? = null
                                val size_9 = candidates.size
                                for (i9 in 0 until size_9) {
                                    val entry = candidates[i9] as FontEntry
                                    val candidate = entry.weight
                                    if (minWeight == null || candidate.weight.compareTo(minWeight.weight) >= 0) {
                                        val r_2 = candidate.weight
                                        if (r_2.compareTo(r) < 0) {
                                            if (lower2 == null || r_2.compareTo(lower2.weight) > 0) {
                                                lower2 = candidate
                                            }
                                        } else if (r_2.compareTo(r) <= 0) {
                                            higher2 = candidate
                                            lower2 = higher2
                                            break
                                        } else if (higher2 == null || r_2.compareTo(higher2.weight) < 0) {
                                            higher2 = candidate
                                        }
                                    }
                                }
                                if (higher2 != null) {
                                    lower2 = higher2
                                }
                                val size5 = candidates.size
                                list = ArrayList<Any?>(size5)
                                val size6 = candidates.size
                                for (i6 in 0 until size6) {
                                    val entry = candidates[i6]
                                    if ((entry as FontEntry).weight == lower2) {
                                        list.add(entry)
                                    }
                                }
                            }
                        }
                    }
                }
                val a3 = loader.cache
                val pair: Pair<Any?, Any?>
                if (list.size > 0) {
                    // Only the first matching entry is used, even when several share the chosen
                    // weight and style.
                    val w = list[0] as FontEntry
                    val lock = a3.state as TypefaceFactory
                    var async: Any? = null
                    // A cached result (or cached failure) skips loading.
                    run lookup@{
                        // The lock is held for the lookup and the store but not across
                        // loadBlocking. Two threads missing on the same key can therefore both
                        // load it, and the later store overwrites the earlier.
                        synchronized(lock) {
                            val key = FontCacheKey(w)
                            // The LRU store is checked before the permanent store. A permanent hit
                            // may hold a null value from an earlier failed load, which makes the
                            // code below use f instead of loading again.
                            var cached = (a3.resultCache as LruStore).get(key) as FontCacheValue?
                            if (cached == null) {
                                cached = (a3.permanentCache as PermanentStore).get(key) as FontCacheValue?
                            }
                            if (cached != null) {
                                async = cached.value
                                return@lookup
                            }
                        }
                        try {
                            // An exception from loadBlocking is not propagated. f's result for the
                            // request is used instead and cached under the same key.
                            async = context.loadBlocking(w)
                        } catch (e: Exception) {
                            async = f.invoke(request)
                        }
                        val key = FontCacheKey(w)
                        synchronized(a3.state as TypefaceFactory) {
                            // A null outcome goes to permanentCache and a non-null one to
                            // resultCache. Either way, a later lookup for this entry hits and
                            // returns without calling loadBlocking.
                            if (async == null) {
                                (a3.permanentCache as PermanentStore).set(key, FontCacheValue(null))
                            } else {
                                (a3.resultCache as LruStore).put(key, FontCacheValue(async))
                            }
                        }
                    }
                    // async is null after a cached or fresh null result, and then f supplies the
                    // typeface. On a cache hit nothing is loaded or stored.
                    val o2 = async ?: f.invoke(request)
                    val o3 = d_2.R(request.synthesis, o2, w, request.weight, request.style)
                    pair = Pair(null, o3)
                } else {
                    // With no matching entry, as for a family with no fonts, f builds the typeface
                    // from the request directly and nothing is cached.
                    val o2 = f.invoke(request)
                    pair = Pair(null, o2)
                }
                val pending = pair.first as List<*>?
                val s = pair.second
                if (pending == null) {
                    o = FontLoadResult(s, true)
                } else {
                    val a4 = loader.cache
                    val c = FontLoadContext(pending, s, request, a4, k, context)
                    // CoroutineStart.UNDISPATCHED runs the loader coroutine on the current thread
                    // until its first suspension. FontLoadPending returns at once, wrapping the
                    // same context that coroutine works on.
                    loader.loadScope.launch(start = CoroutineStart.UNDISPATCHED, block = EditorSuspendLambda(c, null, 19))
                    o = FontLoadPending(c)
                }
            }
            // o is still null only when the family is not a FontListFamily. The platform path then
            // builds a Typeface from the request's weight and style.
            if (o == null) {
                val s = font.platformAdapter.typefaces as TypefaceFactory
                val a3c = request.fontFamily
                val c2 = request.style
                val b2 = request.weight
                var resultFont: FontLoadResult?
                var typeface: Typeface?
                if (a3c != null && a3c !is FontResource) {
                    if (a3c !is FontSynthetic) {
                        resultFont = null
                    } else {
                        // Variant 16 passes the generic sans-serif name straight to
                        // createTypeface, skipping the per-weight names below.
                        when (s.variant) {
                            16 -> {
                                typeface = TypefaceFactory.createTypeface("sans-serif", b2, c2)
                            }
                            else -> {
                                // The weight is bucketed by hundreds: 0–199 thin, 200–399 light,
                                // 400–499 and 600–799 plain sans-serif, 500–599 medium, 800–1099
                                // black, and anything else plain. Example: weight 300 gives 3, so
                                // sans-serif-light.
                                val i4 = b2.weight / 100
                                val s2 = if (i4 in 0..1) {
                                    "sans-serif-thin"
                                } else if (i4 in 2..3) {
                                    "sans-serif-light"
                                } else if (i4 == 4) {
                                    "sans-serif"
                                } else if (i4 == 5) {
                                    "sans-serif-medium"
                                } else if (6 <= i4 && i4 < 8) {
                                    "sans-serif"
                                } else if (i4 in 8..10) {
                                    "sans-serif-black"
                                } else {
                                    "sans-serif"
                                }
                                if (s2.length == 0) {
                                    typeface = null
                                } else {
                                    typeface = TypefaceFactory.createStyledTypeface(s2, b2, c2)
                                    // If the named family yields the same Typeface as the default
                                    // for this style, the name counts as unavailable and plain
                                    // sans-serif is used instead.
                                    if (typeface == Typeface.create(Typeface.DEFAULT, TypefaceStyles.styleOf(b2, c2)) || typeface == TypefaceFactory.createStyledTypeface(null, b2, c2)) {
                                        typeface = null
                                    }
                                }
                                if (typeface == null) {
                                    typeface = TypefaceFactory.createStyledTypeface("sans-serif", b2, c2)
                                }
                            }
                        }
                        resultFont = FontLoadResult(typeface, true)
                    }
                } else {
                    // On the default path, variant 16 calls createTypeface and every other variant
                    // calls createStyledTypeface, both with a null family name.
                    when (s.variant) {
                        16 -> typeface = TypefaceFactory.createTypeface(null, b2, c2)
                        else -> typeface = TypefaceFactory.createStyledTypeface(null, b2, c2)
                    }
                    resultFont = FontLoadResult(typeface, true)
                }
                if (resultFont == null) {
                    // Only families that are not null, FontResource, FontSynthetic or
                    // FontListFamily reach this throw.
                    throw IllegalStateException("Could not load font")
                }
                o = resultFont
            }
            return o
            }
            19 -> {
            val adapter = capturedFirst as FontRequestCache
            val request = capturedSecond as FontRequest
            val result = p as TypefaceOutcome
            synchronized(adapter.lock as TypefaceFactory) {
                // Kind 19 stores a cacheable outcome under the request and removes any entry for a
                // non-cacheable one, so the next lookup for that request misses and resolves
                // again. Both actions happen under the adapter lock.
                if (result.isCacheable()) {
                    (adapter.results as LruStore).put(request, result)
                } else {
                    (adapter.results as LruStore).remove(request)
                }
            }
            return Unit
            }
            20 -> {
            val y = (capturedFirst as WatermarkPanel).viewModel as StickerViewModel
            val item = capturedSecond as BackgroundPatternDraftModel
            // Kind 20: true selects the captured pattern, while false emits TRUE on showErrorEvent
            // and leaves the selection unchanged.
            if (p as Boolean) {
                (y.selectedItem as MutableStateHolder).value = item
            } else {
                (y.showErrorEvent as ObservableValue<Any?>).emit(java.lang.Boolean.TRUE)
            }
            return Unit
            }
            21 -> {
            val s = capturedFirst as StickerViewModel
            val item = capturedSecond as BackgroundPatternDraftModel
            val value = p as Float
            // Kind 21 hands the pattern and the float to StickerUpdateJob in viewModelScope, which
            // is cancelled when the view model is cleared.
            s.viewModelScope.launch(block = StickerUpdateJob(item, value, null, 3))
            return Unit
            }
            22 -> {
            val s = capturedFirst as AnnotationLoader
            val t = capturedSecond as DraftCardModel
            val s2 = p as String
            val u = s.mapper as CallbackMapper
            // Kind 22 marks the draft as selected before acting, so rename and delete listeners
            // that read selectedDraft find this draft. An option matching none of the three
            // strings changes only that field.
            u.selectedDraft = t
            if (s2 == AppDefaults.menuOptions.rename) {
                (u.renameEvent as ObservableValue<Any?>).emit(java.lang.Boolean.TRUE)
            } else if (s2 == AppDefaults.menuOptions.duplicate) {
                val a1 = DraftHolder.wrapper
                // A duplicate is a copy stamped with DraftHolder's current date and time,
                // serialised to JSON and saved under the original projectId and projectTitle. The
                // refresh job then runs on Dispatchers.IO in a new scope.
                val model = t.copy(date = a1.getDate(), time = a1.getTime())
                val projectId = t.projectId
                val projectTitle = t.projectTitle
                val s2_2 = JsonProvider.json().encodeToString(DraftCardModel.serializer(), model)
                a1.duplicateDraft(projectId, projectTitle, s2_2)
                CoroutineScope(Dispatchers.IO).launch(block = DraftRefreshJob(s, null, 1))
            } else if (s2 == AppDefaults.menuOptions.delete) {
                (u.deleteEvent as ObservableValue<Any?>).emit(java.lang.Boolean.TRUE)
            }
            return Unit
            }
            23 -> {
            val list = capturedSecond as ArrayList<*>
            val s = capturedFirst as AnnotationLoader
            val lazy = p as LazyListScope
            val size = list.size
            // Kind 23 emits one lazy item per list element. The key is null, so items are keyed by
            // position, and LazyItemKey(list, 0) is the content type factory.
            val key = LazyItemKey(list, 0)
            val c = LazyItemRenderer(list, s, 9)
            lazy.items(size, null, key, ComposableContent(2039820996, c, true))
            return Unit
            }
            24 -> {
            val client = capturedFirst as m_2
            val connector = capturedSecond as i_2
            val e = p as TlsContext
            // Kind 24 adds the configured certificates to the TLS context's list and overwrites
            // its cipher suites. The server name comes from the configuration, or from
            // connector.a's hostName when that is null.
            val b2 = client.u.b
            val a1 = e.certificates
            AddAllCheck.addAll(a1, b2.certificates)
            val b3 = b2.cipherSuites
            e.cipherSuites = b3
            var c1 = b2.serverName
            e.serverName = c1
            if (c1 == null) {
                c1 = connector.a.hostName
            }
            e.serverName = c1
            return Unit
            }
            25 -> {
            val s = capturedFirst as ViewModelScope
            val t = capturedSecond as WatermarkPanel
            val list = listOf(s.launch(block = EditorSuspendLambda(t, null, 23)))
            // Kind 25 launches one EditorSuspendLambda for the watermark panel and returns a
            // ListenerCloser over that single Job.
            return ListenerCloser(list, 7)
            }
            26 -> {
            val s = capturedFirst as BackgroundPanel
            val t = capturedSecond as MutableState<Any?>
            val intValue = p as Int
            // Value 0 starts the selection mode (it clears the flag set outside it), but only when
            // there are files. Value 1 sorts ascending and value 2 sorts descending. Other values
            // change nothing except the flag below.
            if (intValue != 0) {
                if (intValue != 1) {
                    if (intValue == 2) {
                        val s2 = s.outputState as OutputFileState
                        s2.ascending = false
                        val e2 = s2.files
                        // Sorting only happens with two or more files, but the ascending flag is
                        // updated even for an empty or single-file list.
                        if (e2.size > 1) {
                            Lists.sortWith(e2, FileComparator(26))
                        }
                    }
                } else {
                    val s2 = s.outputState as OutputFileState
                    s2.ascending = true
                    val e2 = s2.files
                    if (e2.size > 1) {
                        Lists.sortWith(e2, FileComparator(25))
                    }
                }
            } else {
                val s2 = s.outputState as OutputFileState
                if (!s2.files.isEmpty()) {
                    // For value 0 with no files, nothing is emitted.
                    s2.selectionMode.emit(java.lang.Boolean.FALSE)
                }
            }
            t.value = java.lang.Boolean.FALSE
            return Unit
            }
            27 -> {
            val s = capturedFirst as ViewModelScope
            val t = capturedSecond as BackgroundPanel
            val list = listOf(
                s.launch(block = LoadingSuspendLambda(0, t, null)),
                s.launch(block = LoadingSuspendLambda(1, t, null)),
            )
            return ListenerCloser(list, 8)
            }
            28 -> return drawPattern(p)
            else -> {
            // The view wrapper's items become lazy items with a null key and LazyItemKey(e, 2) as
            // content type. A ContentLambdaDispatcher that also receives the holder and state
            // renders them.
            val s = capturedFirst as ListLambdaHolder
            val t = capturedSecond as MutableState<*>
            val lazy = p as LazyListScope
            val e = (s.viewWrapper as ViewWrapper).items as ArrayList<*>
            val size = e.size
            val e_2 = LazyItemKey(e, 2)
            val g = ContentLambdaDispatcher(e, s, t, 9)
            lazy.items(size, null, e_2, ComposableContent(802480018, g, true))
            return Unit
            }
        }
    }

    /**
     * Kind 28 draws three short segments along each of two opposite edges, twice over with the
     * axes exchanged, and draws nothing while cropState.isIdle is true. It copies state.value into
     * keepRatio on every call, so the crop state follows the flag even when nothing is drawn.
     */
    private fun drawPattern(canvas: Any?): Any {
        val screen = capturedFirst as ScreenHolder
        val state = capturedSecond as MutableState<*>
        val drawScope = canvas as DrawScope
        val cropState = screen.state as CropState
        cropState.keepRatio = state.value as Boolean
        for (column in 0 until 2) {
            for (row in 0 until 3) {
                if (!(cropState.isIdle.value as Boolean)) {
                    val top = cropState.top
                    val x = row.toFloat()
                    val height = cropState.height
                    val half = 2f
                    // On the packed x axis, each row runs from top + row·(height − spareC)/2 to
                    // top + row·height/2 + (2 − row)·spareC/2, spanning spareC. Example: top 0,
                    // height 100 and spareC 20 give 0–20, 40–60 and 80–100.
                    val x1 = (height / half - cropState.spareC / half) * x + top
                    val left = cropState.left
                    val y = column.toFloat()
                    // Column 0 sits at left and column 1 at left + width on the packed y axis.
                    val y1 = cropState.width * y + left
                    val packed = (java.lang.Float.floatToRawIntBits(x1).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(y1).toLong() and 0xFFFFFFFFL)
                    val top2 = cropState.top
                    val x2 = cropState.height * x / half + top2
                    val inv = 2 - row
                    val x3 = cropState.spareC * inv.toFloat() / half + x2
                    val left2 = cropState.left
                    val y2 = cropState.width * y + left2
                    val packed2 = (java.lang.Float.floatToRawIntBits(x3).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(y2).toLong() and 0xFFFFFFFFL)

                    // The middle segment is only drawn while the state flag is set.
                    if ((state.value as Boolean) || row != 1) {
                        val color = SegmentConstants.DEFAULT
                        val stroke = drawScope.toPx(5f)
                        val startX = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
                        // The toPx(1.5f) shift is added for column 0 and subtracted for column 1,
                        // so both edges move inward by the same amount. The stroke is toPx(5f).
                        val startY = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt()) +
                            (if (column == 0) drawScope.toPx(1.5f) else -drawScope.toPx(1.5f))
                        val start = (java.lang.Float.floatToRawIntBits(startX).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(startY).toLong() and 0xFFFFFFFFL)
                        val endX = java.lang.Float.intBitsToFloat((packed2 shr 32).toInt())
                        val endY0 = java.lang.Float.intBitsToFloat((packed2 and 0xFFFFFFFFL).toInt())
                        val offset = if (column == 0) drawScope.toPx(1.5f) else -drawScope.toPx(1.5f)
                        val endY = endY0 + offset
                        DrawScope.w0(drawScope, color, start,
                            (java.lang.Float.floatToRawIntBits(endX).toLong() shl 32) or
                                (java.lang.Float.floatToRawIntBits(endY).toLong() and 0xFFFFFFFFL),
                            stroke, 0, null, 496)
                    }
                    val top3 = cropState.top
                    // This pass uses the same row formula over width for the packed y value, with
                    // top or top + height as the packed x value. With width 100 and spareC 20, the
                    // rows again cover 0–20, 40–60 and 80–100 past left.
                    val y3 = column * cropState.height + top3
                    val left3 = cropState.left
                    val x4 = (cropState.width / half - cropState.spareC / half) * x + left3
                    val packedA = (java.lang.Float.floatToRawIntBits(y3).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(x4).toLong() and 0xFFFFFFFFL)
                    val top4 = cropState.top
                    val y4 = column * cropState.height + top4
                    val left4 = cropState.left
                    val x5 = cropState.width * x / half + left4
                    val y5 = cropState.spareC * inv.toFloat() / half + x5
                    val packedB = (java.lang.Float.floatToRawIntBits(y4).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(y5).toLong() and 0xFFFFFFFFL)
                    if ((state.value as Boolean) || row != 1) {
                        val stroke = drawScope.toPx(5f)
                        // In this pass the inward toPx(1.5f) shift moves the packed x value and
                        // leaves the packed y value unchanged.
                        val sx = java.lang.Float.intBitsToFloat((packedA shr 32).toInt()) +
                            (if (column == 0) drawScope.toPx(1.5f) else -drawScope.toPx(1.5f))
                        val sy = java.lang.Float.intBitsToFloat((packedA and 0xFFFFFFFFL).toInt())
                        val startPacked = (java.lang.Float.floatToRawIntBits(sx).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(sy).toLong() and 0xFFFFFFFFL)
                        val ex = java.lang.Float.intBitsToFloat((packedB shr 32).toInt()) +
                            (if (column == 0) drawScope.toPx(1.5f) else -drawScope.toPx(1.5f))
                        val ey = java.lang.Float.intBitsToFloat((packedB and 0xFFFFFFFFL).toInt())
                        DrawScope.w0(drawScope, SegmentConstants.DEFAULT, startPacked,
                            (java.lang.Float.floatToRawIntBits(ex).toLong() shl 32) or
                                (java.lang.Float.floatToRawIntBits(ey).toLong() and 0xFFFFFFFFL),
                            stroke, 0, null, 496)
                    }
                }
            }
        }
        return Unit
    }
}
