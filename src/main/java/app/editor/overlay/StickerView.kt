/*
 * Paints the current frame's timed overlays, then an optional background, onto the view's canvas
 * at presentation time currentPts. For each entry, onDraw multiplies the scale and offset by
 * dimensionFactor, draws by type and puts the old values back, so the models keep unscaled values
 * between draws. Bitmaps are cached per draft in stickerBitmap, keyed by frame time, and loaded
 * only on a miss. stickers and typefaces are lateinit and must be assigned, directly or through
 * entries and pendingEntries, before the first draw.
 */
package app.editor.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.view.View
import app.core.WrapperHandler
import app.debug.DebugFlags
import app.draft2.StickerDraftModel
import app.draft2.TextDraftModel
import app.model.Timing
import app.model.getName
import app.slider.defaults.MediaFileManager
import app.text.render.CurvedTextRenderer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileInputStream

class StickerView(context: Context) : View(context), DimensionScaled {
    lateinit var stickers: ArrayList<Timing>
    lateinit var typefaces: ArrayList<Pair<String, Typeface?>>
    var background: Timing? = null
    /**
     * Multiplier applied to every entry's scale and offset while drawing; it is 0 until set, which
     * collapses both to zero.
     */
    override var dimensionFactor = 0f
    /**
     * Presentation time used to pick each animated sticker's frame.
     */
    var currentPts: Long = 0

    // The same fields under the names EditorContext kind 2 (the SDL activity's text overlay) sets them by.
    @Suppress("UNCHECKED_CAST")
    var entries: ArrayList<Any?>
        get() = stickers as ArrayList<Any?>
        set(value) {
            stickers = value as ArrayList<Timing>
        }

    @Suppress("UNCHECKED_CAST")
    var pendingEntries: ArrayList<Any?>
        get() = typefaces as ArrayList<Any?>
        set(value) {
            typefaces = value as ArrayList<Pair<String, Typeface?>>
        }

    /**
     * Alias of dimensionFactor; reads and writes go straight through.
     */
    var scale: Float
        get() = dimensionFactor
        set(value) {
            dimensionFactor = value
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (el in stickers) {
            // Scale scale and offset by the dimension factor while drawing, restored afterwards
            val oldScale: Float = (el.scale().value as Number).toFloat()
            val scale = el.scale()
            scale.value = (scale.value as Number).toFloat()*dimensionFactor
            val oldOffset = el.offset.value as Pair<*,*>
            el.offset.value = Pair(
                (((el.offset.value as Pair<*,*>).first as Number).toInt()*dimensionFactor).toInt(),
                (((el.offset.value as Pair<*,*>).second as Number).toInt()*dimensionFactor).toInt()
            )
            when (el.type){
                Timing.TimingType.IMAGE ->{
                    val draft = el as StickerDraftModel
                    val bitmap: HashMap<Long, Bitmap?> = draft.stickerBitmap
                    // Static images go through the same frame-keyed cache as animated ones, and
                    // the file is read with loadBitmap on the first miss for that key.
                    val key: Long = draft.getAnimatedPts(currentPts)
                    if (bitmap[key] == null) {
                        bitmap[key] = MediaFileManager.loadBitmap(draft.folderPath, draft.filePath)
                    }
                    WrapperHandler(draft).drawTransformedBitmap(
                        canvas,
                        bitmap[key] as Bitmap
                    )
                }
                Timing.TimingType.ANIMATED->{
                    val draft = el as StickerDraftModel
                    val bitmap: HashMap<Long, Bitmap?> = draft.stickerBitmap
                    val key: Long = draft.getAnimatedPts(currentPts)
                    if (bitmap[key] == null) {
                        val path: String = MediaFileManager.joinPath(
                            MediaFileManager.getOrCreateFolder(draft.folderPath),
                            draft.filePath
                        )
                        // Each distinct frame time gets its own cached frame, so the map grows
                        // with the number of frames shown.
                        bitmap[key] = MediaFileManager.getStickerFrame(path, key)
                    }
                    WrapperHandler(draft).drawTransformedBitmap(
                        canvas,
                        bitmap[key] as Bitmap
                    )
                }
                Timing.TimingType.TEXT->{
                    // The typeface is found by matching the entry's name. When none matches, the
                    // text is skipped, and the error is recorded only when DebugFlags.instance is
                    // set.
                    val p = this.typefaces.firstOrNull { it.first == el.getName() }
                    if (p!=null) {
                        CurvedTextRenderer.draw(canvas,
                            CurvedTextRenderer(el as TextDraftModel, p.second)
                        )
                    } else {
                        val e = Throwable("Found null typeFace")
                        if (DebugFlags.instance != null)FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                else -> {}
            }
            // Restores the unscaled values so the next draw does not compound the factor.
            el.scale().value = oldScale
            @Suppress("UNCHECKED_CAST")
            el.offset.value = oldOffset as Pair<Int, Int>
        }
        // The background is drawn after the loop, so it lands above every sticker.
        background?.let {
            val draft = it as StickerDraftModel
            val bitmap: HashMap<Long, Bitmap?> = draft.stickerBitmap
            // The background uses one fixed key, 0, whatever currentPts is.
            val key = 0L
            if (bitmap[key] == null) {
                val file = File(MediaFileManager.appFilesRoot, draft.folderPath)
                if (!file.exists()) {
                    file.mkdirs()
                }
                val p: String = file.toString()
                val destFile = File(p, draft.filePath)
                var decoded: Bitmap? = null
                // A missing file or failed decode stores null, so the next draw tries again and
                // nothing is drawn in the meantime.
                if (destFile.exists() && !destFile.isDirectory) {
                    decoded = FileInputStream(destFile).use { fis -> BitmapFactory.decodeStream(fis) }
                }
                bitmap[key] = decoded
            }
            if (bitmap[key] != null) WrapperHandler(draft).drawTransformedBitmap(
                canvas,
                bitmap[key] as Bitmap
            )
        }
    }
}
