/*
 * Serves one of two roles, chosen by the constructor: a Compose selection overlay that draws a
 * white frame with corner handles around a canvas item, or a disk cache store whose writes are
 * serialized per key. The overlay constructor fills the shared fields with the listener, the
 * scale-factor observable, a ComposeComponents renderer and the canvas size packed in dp. The File
 * constructor fills them with the directory, a byte limit and two HttpCall helpers. drawDragHandle
 * reads the item through the overlayModel getter, so drawOverlayLayer must have stored the model
 * in diskCache first, or the getter throws. On the cache side, writeEntry and fileFor both map the
 * key with safeKey and open the DiskLruCache lazily through getDiskCache.
 */
package app.cache

import android.content.res.Resources
import android.util.Log
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.cache.disk.DiskCacheStore
import app.cache.disk.DiskCacheStoreEntry
import app.cache.disklru.DiskLruCache
import app.cache.editor.DiskLruCacheEditor
import app.cache.load.CacheEncoder
import app.cache.load.CacheKey
import app.cache.load.CacheOptions
import app.cache.writer.IconRes
import app.chart.ComposeComponents
import app.model.Timing
import app.model2.IconAttributeModel
import app.model2.SelectionOverlayIconActionModel
import app.overlay.OverlayListener
import app.state.ObservableValue
import app.support.ValueHolder
import com.bumptech.glide.c_2
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.HashMap
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.sqrt
import request.HttpCall

/**
 * Draws the selection overlay of a canvas item and, when created with a directory,
 * acts as a [DiskCacheStore] backed by a [DiskLruCache].
 */
class DiskCacheWrapper : DiskCacheStore {

    // The fields are shared by both constructors: the overlay keeps its model, listener,
    // scale factor, icon renderer and canvas size in them, the cache its state.
    var diskCache: Any? = null

    /**
     * Holds the cache folder as a File in cache mode, or the canvas scale-factor observable in
     * overlay mode.
     */
    val directory: Any
    /**
     * In cache mode this is the byte limit passed to DiskLruCache.open; in overlay mode it is the
     * packed canvas size in dp.
     */
    val canvasSize: Long
    /**
     * In cache mode an HttpCall that maps a CacheKey to its string key; in overlay mode the
     * OverlayListener.
     */
    val keyFactory: Any
    /**
     * In cache mode the HttpCall that tracks per-key write entries; in overlay mode the
     * ComposeComponents icon renderer.
     */
    val locks: Any

    /**
     * Casts diskCache to the item model, so it only works after drawOverlayLayer has assigned it;
     * while diskCache is null it throws.
     */
    private val overlayModel: Timing
        get() = diskCache as Timing?
            ?: throw UninitializedPropertyAccessException("lateinit property overlayModel has not been initialized")

    /**
     * Overlay mode: pixel sizes are divided by the system display density to get dp, e.g. 1080 x
     * 1920 px at density 2.625 gives about 411.43 x 731.43 dp.
     */
    constructor(listener: OverlayListener, canvasScaleFactor: ObservableValue<*>, canvasSize: Pair<Number, Number>) {
        keyFactory = listener
        directory = canvasScaleFactor
        locks = ComposeComponents(0)
        val width = canvasSize.first.toFloat() / Resources.getSystem().displayMetrics.density
        val height = canvasSize.second.toFloat() / Resources.getSystem().displayMetrics.density
        // Canvas size in dp, width in the high and height in the low 32 bits.
        this.canvasSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Cache mode: the size limit is DEFAULT_DISK_CACHE_SIZE, and diskCache stays null until
     * getDiskCache first runs.
     */
    constructor(directory: File) {
        locks = HttpCall(23)
        this.directory = directory
        canvasSize = DEFAULT_DISK_CACHE_SIZE
        keyFactory = HttpCall(24)
    }

    /**
     * All sizes start from the item's pixel size, converted to dp and multiplied by the canvas
     * scale, plus 20 dp padding for the content and another 20 dp for the outer frame.
     */
    @Composable
    fun drawOverlay(overlayModel: Timing, actions: SelectionOverlayIconActionModel) {
        val itemSize by c_2.C(overlayModel.size)
        val itemOffset by c_2.C(overlayModel.offset)
        val itemRotation by c_2.C(overlayModel.rotation)
        val itemScale by c_2.C(overlayModel.scale)
        val canvasScale by c_2.C(directory as ObservableValue<Float>)
        // Each offset component is truncated to Int before scaling and the product is truncated
        // again, e.g. offset (10.7, 5) at scale 1.5 gives (15, 7).
        val offsetPx = IntOffset(
            (canvasScale * itemOffset.first.toInt()).toInt(),
            (canvasScale * itemOffset.second.toInt()).toInt()
        )
        val density = Resources.getSystem().displayMetrics.density
        val padding = 20.dp
        // E.g. a 200 x 100 px item at density 2 and canvas scale 1 gives 120 x 70 dp content and a
        // 140 x 90 dp outer size.
        val contentSize = DpSize(
            (canvasScale * (itemSize.first.toInt() / density)).dp + padding,
            (canvasScale * (itemSize.second.toInt() / density)).dp + padding
        )
        val outerSize = DpSize(contentSize.width + padding, contentSize.height + padding)
        // Reads the width back from the high 32 bits and the height from the low 32 bits packed by
        // the overlay constructor.
        val canvasWidth = Float.fromBits((canvasSize shr 32).toInt()).dp
        val canvasHeight = Float.fromBits(canvasSize.toInt()).dp
        // Shrink factors that keep the frame inside the canvas.
        val fitX = max(1.0f, outerSize.width / canvasWidth)
        val fitY = max(1.0f, outerSize.height / canvasHeight)
        // fitX and fitY are never below 1, so sizes are only divided down, e.g. a 500 dp outer
        // width on a 400 dp canvas gives fitX 1.25 and a 400 dp frame.
        val innerSize = DpSize(contentSize.width / fitX, contentSize.height / fitY)
        val frameSize = DpSize(outerSize.width / fitX, outerSize.height / fitY)
        // Strokes are divided by the combined item and fit scale so the border ends up about 2 dp
        // wide on screen, e.g. itemScale 2 and fit 1 gives 1 dp before scaling.
        val topStroke = 2.0f / (itemScale * fitY)
        val bottomStroke = 2.0f / (itemScale * fitY)
        val startStroke = 2.0f / (itemScale * fitX)
        val endStroke = 2.0f / (itemScale * fitX)

        // Offset comes before rotate and scale, so the item moves by the unscaled pixel offset and
        // is then rotated and scaled about its own centre.
        Box(Modifier.offset { offsetPx }.rotate(itemRotation).scale(itemScale, itemScale)) {
            // The box is laid out at the shrunk frame size and drawn scaled back up by fitX and
            // fitY, so it fits the canvas in layout while its content draws at full size.
            Box(
                Modifier.width(frameSize.width).height(frameSize.height).scale(fitX, fitY),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    Modifier.size(innerSize.width, innerSize.height).drawBehind {
                        val width = innerSize.width.toPx()
                        val height = innerSize.height.toPx()
                        drawLine(Color.White, Offset(0f, 0f), Offset(width, 0f), topStroke.dp.toPx())
                        drawLine(Color.White, Offset(0f, height), Offset(width, height), bottomStroke.dp.toPx())
                        drawLine(Color.White, Offset(0f, 0f), Offset(0f, height), startStroke.dp.toPx())
                        drawLine(Color.White, Offset(width, 0f), Offset(width, height), endStroke.dp.toPx())
                    }
                )
                // Handles sit at plus or minus half the inner size from the centre, because this
                // box centres its children.
                drawHandle(
                    actions.topStartIcon,
                    itemScale * fitX,
                    itemScale * fitY,
                    -(innerSize.width / 2),
                    -(innerSize.height / 2),
                    actions.onTopStartClick
                )
                drawHandle(
                    actions.topEndIcon,
                    itemScale * fitX,
                    itemScale * fitY,
                    innerSize.width / 2,
                    -(innerSize.height / 2),
                    actions.onTopEndClick
                )
                // The bottom-start corner gets a null icon, so it draws only an empty Spacer.
                drawHandle(
                    null,
                    itemScale * fitX,
                    itemScale * fitY,
                    -(innerSize.width / 2),
                    innerSize.height / 2,
                    null
                )
                // Only the bottom-end corner takes drags, and it reports the new scale and
                // rotation to onBottomEndDrag.
                drawDragHandle(
                    actions.bottomEndIcon,
                    itemScale * fitX,
                    itemScale * fitY,
                    innerSize.width / 2,
                    innerSize.height / 2,
                    actions.onBottomEndDrag
                )
            }
        }
    }

    @Synchronized
    @Throws(IOException::class)
    fun getDiskCache(): DiskLruCache {
        if (diskCache as DiskLruCache? == null) {
            diskCache = DiskLruCache.open(directory as File, canvasSize)
        }
        return diskCache as DiskLruCache
    }

    /**
     * Stores the model for drawDragHandle, then draws the overlay centred in a canvas-sized box
     * that clips anything outside it.
     */
    @Composable
    fun drawOverlayLayer(overlayModel: Timing, actions: SelectionOverlayIconActionModel) {
        diskCache = overlayModel
        val canvasWidth = Float.fromBits((canvasSize shr 32).toInt())
        Box(
            Modifier.width(canvasWidth.dp).height(Float.fromBits(canvasSize.toInt()).dp).clipToBounds(),
            contentAlignment = Alignment.Center
        ) {
            drawOverlay(overlayModel, actions)
        }
    }

    /**
     * A null icon yields an empty Spacer with no click handling. A null onClick still shows the
     * icon, but its click does nothing.
     */
    @Composable
    fun drawHandle(
        icon: IconAttributeModel?,
        scaleX: Float,
        scaleY: Float,
        offsetX: Dp,
        offsetY: Dp,
        onClick: (() -> Unit)?
    ) {
        if (icon == null) {
            Spacer(Modifier)
            return
        }
        // Undo the overlay scale so the icon keeps its size.
        Box(Modifier.offset(offsetX, offsetY).scale(1.0f / scaleX, 1.0f / scaleY)) {
            (locks as ComposeComponents).showLabelledIcon(icon, onClick = { onClick?.invoke() })
        }
    }

    /**
     * Gets or creates a per-key entry under the registry lock and raises its count, then writes
     * while holding that entry's own lock. Two writers for one key therefore run one after
     * another, while writers for different keys run in parallel. release runs in the outer finally
     * on every exit, including the early return and the IllegalStateException.
     */
    override fun writeEntry(key: CacheKey, writer: IconRes) {
        val safeKey: String = (keyFactory as HttpCall).safeKey(key)
        val writeLocker = locks as HttpCall
        val writeLock: DiskCacheStoreEntry
        synchronized(writeLocker) {
            @Suppress("UNCHECKED_CAST")
            val entries = writeLocker.entries as HashMap<String, DiskCacheStoreEntry>
            writeLock = entries[safeKey] ?: run {
                @Suppress("UNCHECKED_CAST")
                val pool = (writeLocker.pool as ValueHolder).value as ArrayDeque<DiskCacheStoreEntry>
                // The pool is polled under its own lock; when it is empty, a new
                // DiskCacheStoreEntry is created.
                val entry = synchronized(pool) { pool.poll() } ?: DiskCacheStoreEntry()
                entries[safeKey] = entry
                entry
            }
            // The count is raised while the registry lock is still held, so the entry counts as in
            // use while this thread waits for its lock.
            writeLock.count++
        }
        // Taken outside the synchronized block, so a thread waiting on one key does not block
        // lookups for other keys.
        writeLock.lock.lock()
        try {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Put: Obtained: $safeKey for for Key: $key")
            }

            try {
                val diskCacheLocal: DiskLruCache = getDiskCache()

                // A key that already has an entry is not rewritten, so the first successful write
                // wins.
                if (diskCacheLocal.get(safeKey) != null) {
                    // Already cached.
                    return
                } else {
                    val editor: DiskLruCacheEditor? = diskCacheLocal.edit(safeKey)
                    if (editor != null) {
                        try {
                            val file = editor.file
                            // The edit is committed only if the encoder returns true. A false
                            // result or an exception leaves committed false, and the finally block
                            // then aborts the edit.
                            if ((writer.encoder as CacheEncoder).encode(writer.data, file, writer.options as CacheOptions)) {
                                DiskLruCache.commit(editor.entry as DiskLruCache, editor, true)
                                editor.committed = true
                            }
                        } finally {
                            if (!editor.committed) {
                                try {
                                    // Abort failures are swallowed so they do not replace the
                                    // outcome or exception already in flight.
                                    editor.abort()
                                } catch (e: IOException) {
                                    // ignored
                                }
                            }
                        }
                    } else {
                        // A null editor is reported as a second simultaneous put; the exception is
                        // not an IOException, so it passes the handler below and reaches the
                        // caller.
                        throw IllegalStateException("Had two simultaneous puts for: $safeKey")
                    }
                }
            } catch (e: IOException) {
                // I/O failures are only logged at WARN level, so to the caller a failed write
                // looks the same as a skipped one.
                if (Log.isLoggable(TAG, Log.WARN)) {
                    Log.w(TAG, "Unable to put to disk cache", e)
                }
            }
        } finally {
            (locks as HttpCall).release(safeKey)
        }
    }

    /**
     * Unlike drawOverlay, this reads the item through the overlayModel getter, and its content
     * size leaves out the canvas scale.
     */
    @Composable
    fun drawDragHandle(
        icon: IconAttributeModel?,
        scaleX: Float,
        scaleY: Float,
        offsetX: Dp,
        offsetY: Dp,
        onDrag: (Float, Float) -> Unit
    ) {
        if (icon == null) {
            Spacer(Modifier)
            return
        }
        val itemSize by c_2.C(overlayModel.size)
        val itemOffset by c_2.C(overlayModel.offset)
        val itemRotation by c_2.C(overlayModel.rotation)
        val itemScale by c_2.C(overlayModel.scale)
        val density = Resources.getSystem().displayMetrics.density
        val padding = 20.dp
        val contentSize = DpSize(
            (itemSize.first.toInt() / density).dp + padding,
            (itemSize.second.toInt() / density).dp + padding
        )
        val canvasWidth = Float.fromBits((canvasSize shr 32).toInt()).dp
        val canvasHeight = Float.fromBits(canvasSize.toInt()).dp
        val fitScale = max(contentSize.width / canvasWidth, contentSize.height / canvasHeight)
        val currentScale = itemScale
        // These keep the scale and rotation from drag start across recompositions, so each step is
        // computed from the start state plus the total drag, not from per-event changes.
        var startScale by remember { mutableStateOf(0f) }
        var startRotation by remember { mutableStateOf(0f) }

        Box(
            Modifier.offset(offsetX, offsetY)
                .scale(1.0f / scaleX, 1.0f / scaleY)
                .pointerInput(itemOffset) {
                    var dragX = 0f
                    var dragY = 0f
                    // onDragStart records the start scale and rotation and zeroes the totals. Each
                    // onDrag consumes the event and adds its movement to the totals, and it is
                    // skipped when startDistance is 0, as with a zero-sized item or a zero start
                    // scale.
                    detectDragGestures(
                        onDragStart = {
                            startScale = itemScale
                            startRotation = itemRotation
                            dragX = 0f
                            dragY = 0f
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()
                            dragX += dragAmount.x
                            dragY += dragAmount.y
                            // Scale and rotate around the item centre, following the dragged corner.
                            val halfWidth = itemSize.first.toFloat() * startScale / 2f
                            val halfHeight = itemSize.second.toFloat() * startScale / 2f
                            val startDistance = distance(Pair(0f, 0f), Pair(halfWidth, halfHeight))
                            if (startDistance > 0f) {
                                // E.g. a 100 x 100 item at start scale 1 has a corner at (50, 50)
                                // and a distance of about 70.71. A drag of (50, 50) gives about
                                // 141.42, so scale 2 and angle 0. A drag of (-100, 0) gives the
                                // point (-50, 50), so scale 1 and 135° minus 45°, which is 90°.
                                val currentDistance =
                                    distance(Pair(0f, 0f), Pair(halfWidth + dragX, halfHeight + dragY))
                                val angle = atan2(halfHeight + dragY, halfWidth + dragX) - atan2(halfHeight, halfWidth)
                                // Passes the scale relative to the start and the rotation as the
                                // start rotation plus the angle change in degrees.
                                onDrag(
                                    startScale * currentDistance / startDistance,
                                    startRotation + Math.toDegrees(angle.toDouble()).toFloat()
                                )
                            }
                        }
                    )
                }
        ) {
            (locks as ComposeComponents).showLabelledIcon(icon)
        }
    }

    /**
     * Returns the first file of the entry for the mapped key, or null when no entry exists or
     * opening or reading the cache throws an IOException.
     */
    override fun fileFor(key: CacheKey): File? {
        val safeKey = (keyFactory as HttpCall).safeKey(key)
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "Get: Obtained: $safeKey for for Key: $key")
        }
        try {
            val cache = getDiskCache()
            val entry = cache.get(safeKey)
            if (entry != null) {
                @Suppress("UNCHECKED_CAST")
                return (entry.value as Array<File>)[0]
            }
        } catch (e: IOException) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Unable to get from disk cache", e)
            }
        }
        return null
    }

    companion object {
        private const val TAG = "DiskLruCacheWrapper"
        /**
         * 250 MiB, which is 262,144,000 bytes.
         */
        private const val DEFAULT_DISK_CACHE_SIZE = 250L * 1024 * 1024

        @JvmStatic
        fun distance(start: Pair<Number, Number>, end: Pair<Number, Number>): Float {
            val dx = start.first.toFloat() - end.first.toFloat()
            val dy = start.second.toFloat() - end.second.toFloat()
            return sqrt((dy * dy + dx * dx).toDouble()).toFloat()
        }
    }
}
