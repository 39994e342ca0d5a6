/*
 * Holds the editor's watermark settings: whether it shows, its corner position, its text, font,
 * image and size, and a static sticker model with its own random uuid. calculateWatermarkOffset
 * turns the corner and a scale factor into a centre-origin offset inside the video frame. The
 * companion copies a bundled asset into app storage once and returns that copy on later calls.
 * Equality, hashing and toString look only at the visibility flag and the position.
 */
package app.draft2

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.fenberen.ProcessScopeModel
import model.ScopeType
import model.StickerType
import model.WatermarkPosition
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class WatermarkDraftModel {

    var watermarkBitmap: Bitmap? = null
    /**
     * Backed by Compose state, so composables that read it recompose when it changes.
     */
    var shouldShowWatermark: Boolean by mutableStateOf(true)
    var watermarkPosition = WatermarkPosition.BOTTOM_RIGHT

    /** The position, as the watermark holder (EditorContext kind 24) sets and forwards it. */
    var state: WatermarkPosition
        get() = watermarkPosition
        set(value) {
            watermarkPosition = value
        }
    var enabled = true
    var watermarkText: String = ""

    /** watermarkText under the name the watermark preview reads it by. */
    val text: String
        get() = watermarkText

    /** The export settings' watermark row (ExportDialog): the watermark panel's choice, Visible or Hidden. */
    val label: String
        get() = if (shouldShowWatermark) "Visible" else "Hidden"

    var watermarkFontPath: String = ""

    /** The watermark's image, which the export draws as its sticker (ExportContinuation kind 2); nothing makes one yet. */
    var imagePath: String = ""

    /** The watermark's brand: its label names the export's watermark sticker (its filePath); none is set. */
    var branding: Branding? = null

    interface Branding {
        fun label(): String
    }
    var watermarkSize: Pair<Int, Int> = Pair(0,0)

    /**
     * Each instance gets a new random uuid, so two models never share a sticker id. The scope is
     * GLOBAL_SINGULAR with id "-1".
     */
    val stickerModel: StickerDraftModel =
        StickerDraftModel(
            type = StickerType.STATIC_STICKER,
            uuid = UUID.randomUUID().toString(),
            scopeModel = ProcessScopeModel(ScopeType.GLOBAL_SINGULAR, "-1")
        )

    /**
     * Only visibility and position count, so models that differ in text, size, font or image
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WatermarkDraftModel) return false
        if (shouldShowWatermark != other.shouldShowWatermark) return false
        if (watermarkPosition != other.watermarkPosition) return false

        return true
    }



    /**
     * Scales the stored size by scaleFactor and places the watermark flush against the chosen
     * corner, in coordinates whose origin is the video's centre and whose y grows downward. It
     * returns the watermark's centre offset.
     */
    fun calculateWatermarkOffset(
        scaleFactor: Float,
        videoWidth: Int,
        videoHeight: Int
    ): Pair<Int, Int> {
        val originalSize = watermarkSize
        // Scale watermark size
        val scaledWidth = (watermarkSize.first * scaleFactor).toInt()
        val scaledHeight = (watermarkSize.second * scaleFactor).toInt()
         // The scaled size is set on the field only while the offset is computed and is restored
         // at the end.
         watermarkSize = Pair(scaledWidth, scaledHeight)

        // Example: a 1080x1920 video, size 200x100 and factor 1.5 give 300x150. BOTTOM_RIGHT then
        // yields x = 540 - 150 = 390 and y = 960 - 75 = 885. Integer division truncates toward
        // zero.
        val offset = when (watermarkPosition) {
            WatermarkPosition.TOP_LEFT -> {
                val x = -videoWidth / 2 + watermarkSize.first / 2
                val y = -videoHeight / 2 + watermarkSize.second / 2
                Pair(x, y)
            }

            WatermarkPosition.TOP_RIGHT -> {
                val x = videoWidth / 2 - watermarkSize.first / 2
                val y = -videoHeight / 2 + watermarkSize.second / 2
                Pair(x, y)
            }

            WatermarkPosition.BOTTOM_LEFT -> {
                val x = -videoWidth / 2 + watermarkSize.first / 2
                val y = videoHeight / 2 - watermarkSize.second / 2
                Pair(x, y)
            }

            WatermarkPosition.BOTTOM_RIGHT -> {
                val x = videoWidth / 2 - watermarkSize.first / 2
                val y = videoHeight / 2 - watermarkSize.second / 2
                Pair(x, y)
            }
        }

        // The scaled size is only used for the offset; keep the stored size unscaled
        watermarkSize = originalSize

        return offset
    }



    /**
     * Hashes the same two fields equals uses, keeping equal models' hashes equal.
     */
    override fun hashCode(): Int {
        var result = shouldShowWatermark.hashCode()
        result = 31 * result + watermarkPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "WatermarkDraftModel(shouldShowWatermark=$shouldShowWatermark, watermarkPosition=$watermarkPosition)"
    }
    companion object {
        /**
         * Returns the file of the same name in filesDir, copying it from the app's assets only
         * when no such file exists yet.
         */
        fun getOrCopyAssetFile(context: Context, assetFileName: String): File {
            val filesDir = context.filesDir
            val outFile = File(filesDir, assetFileName)

            // Any existing file is returned as is, without comparing it to the asset.
            if(File(context.filesDir, assetFileName).exists()){
                return outFile
            }

            // Opening happens before the try, so a missing asset throws before any output file is
            // created.
            val inputStream = context.assets.open(assetFileName)
            try {
                inputStream.use { input ->
                    FileOutputStream(outFile).use { output ->
                        input.copyTo(output)
                    }
                }
            } catch (e: Throwable) {
                // A failed copy removes the partial file before rethrowing, so the next call
                // copies again instead of returning it.
                outFile.delete()
                throw e
            }

            return outFile
        }

    }
}
