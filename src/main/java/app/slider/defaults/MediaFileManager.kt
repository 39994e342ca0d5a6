package app.slider.defaults

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import androidx.core.content.edit
import app.attributes.DeviceInfo
import app.debug.DebugFlags
import app.events.EventType
import app.player.PlayerHost
import app.report.BugReportHelper
import com.arthenica.ffmpegkit.FFmpegKitConfig
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object MediaFileManager {
    /**
     * Must be assigned before any preference call, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences

    /** sharedPreferences, as EditorActivity sets it. */
    var prefs: SharedPreferences
        get() = sharedPreferences
        set(value) {
            sharedPreferences = value
        }
    /**
     * Must be set before the folder helpers are used, because those paths and the check in
     * resolveVideoPath are built from it.
     */
    var appFilesRoot: String = ""

    /** The folder a font's folderPath is relative to (as a sticker's is), where its files are read from. */
    val fontsRoot: String
        get() = appFilesRoot

    val lock = Any()

    /** Set while a button's action runs, under [lock] (EffectSelectionViewModel.onButtonClick); cleared 250 ms after. */
    @Volatile
    var isBusy = false

    /** The file a picked path names, as getFileNameFromUri finds it (EffectSelectionViewModel.loadFile). */
    fun getFileName(context: android.content.Context, uri: String): String = getFileNameFromUri(context, uri)
    fun decryptString(encryptedData: String?): String? {
        return try {
            if (!encryptedData.isNullOrEmpty()) {
                // The layout is a 16-byte IV followed by the ciphertext, all Base64 encoded.
                val decodedBytes = Base64.getDecoder().decode(encryptedData)
                val ivParameterSpec = decodedBytes.copyOfRange(0, 16)
                val encryptedBytes = decodedBytes.copyOfRange(16, decodedBytes.size)
                val secretKey =
                    SecretKeySpec("YOUR_32_BYTE_AES_KEY_PLACEHOLDER".toByteArray(Charset.forName("UTF-8")), "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(ivParameterSpec))
                String(cipher.doFinal(encryptedBytes), Charsets.UTF_8)
            } else encryptedData
        } catch (_: Exception) {
            // Any failure returns the input unchanged, so callers cannot tell a failed decryption
            // from plain input.
            encryptedData
        }
    }

    /**
     * Children are deleted first, because File.delete only removes empty directories. Only the
     * top-level result is returned, and failed child deletes are ignored.
     */
    fun deleteRecursively(directory: File): Boolean {
        if (directory.exists()) {
            directory.listFiles()?.forEach { child ->
                if (child.isDirectory) deleteRecursively(child) else child.delete()
            }
        }
        return directory.delete()
    }

    // The characters after the last '/'.
    fun getFileNameFromUri(fileUri: String): String {
        return fileUri.takeLastWhile { it != '/' }
    }

    /** A file's path and name from its uri (FileUtils'), as the timeline's thumbnail cache asks for them. */
    fun getFilePath(context: android.content.Context, uri: String): String = app.util.FileUtils.getPath(context, uri)

    fun getFileName(uri: String): String = app.util.FileUtils.getFileName(uri)

    /** getFileNameFromUri under the name the player sync's image background (ProcessingCoroutine) reads, as the export hands the image on. */
    fun getLocalPath(uri: String): String = getFileNameFromUri(uri)

    /** getFilePath under the name the export screen's thumbnail load (EditorTaskLambda 8) calls. */
    fun getFileNameFromUri(context: android.content.Context, uri: String): String = getFilePath(context, uri)

    fun buildReversedVideoPath(inputUri: String): String {
        val folder = getOrCreateFolder("InternalVideoDirectory/")
        // Strips the same characters as sanitizeFileName, with "_rev" added before the extension.
        val cleanSource = inputUri.filterNot { it == '/' || it == ':' }
        return joinPath(folder, "${cleanSource}_rev.mp4")
    }

    fun joinPath(parent: String, filepath: String): String {
        return File(parent, filepath).toString()
    }

    /** The playable path of a video, as the export result's preview (BackgroundPanel) asks for it. */
    fun joinPath(context: Context, videoUri: String): String = resolveVideoPath(context, videoUri)

    fun getOrCreateFolder(folderPath: String): String {
        val folder = File(appFilesRoot, folderPath)
        if (!folder.exists()) folder.mkdirs()
        return folder.toString()
    }

    fun getExifRotation(originalImagePath: String): Int {
        val exif = ExifInterface(originalImagePath)
        // Flip and transpose orientations fall through to 0.
        return when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }


    fun compressImageToCache(originalImagePath: String): String {
        val maxDimension = 1000
        val quality = 90
        val format = Bitmap.CompressFormat.JPEG
        val resizedPath = getOrCreateFolder("InternalImageDirectory/")
        val cleanName = originalImagePath.replace("/", "_").substringBeforeLast('.') + ".jpg"
        val outputFile = File(resizedPath, cleanName)
        // The cached file is keyed only by the source path, so an existing output is reused even
        // if the source has changed.
        if (outputFile.exists()) return outputFile.path
        // decodeFile returns null for an undecodable or missing file, and the source path is then
        // returned as it is.
        val originalBitmap = BitmapFactory.decodeFile(originalImagePath) ?: return originalImagePath
        val (width, height) = fitEvenDimensions(
            originalBitmap.width,
            originalBitmap.height,
            maxDimension
        )
        // Resizing happens before rotation, so the size is computed on the unrotated image and
        // rotation works on the smaller bitmap.
        val resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false)
        val rotation = getExifRotation(originalImagePath)
        val finalBitmap = if (rotation != 0) {
            val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
            Bitmap.createBitmap(
                resizedBitmap,
                0,
                0,
                resizedBitmap.width,
                resizedBitmap.height,
                matrix,
                true
            )
        } else resizedBitmap
        FileOutputStream(outputFile).use { stream ->
            finalBitmap.compress(format, quality, stream)
        }

        return outputFile.path
    }

    /**
     * Width is capped first, then height, and each odd side is rounded up to even. For example,
     * 3000x2000 with a max of 1000 gives 1000x666. 1000x3000 gives 333 for the width, which
     * becomes 334, so the result is 334x1000. An odd maximum can be exceeded by 1.
     */
    fun fitEvenDimensions(width: Int, height: Int, maxDimension: Int): Pair<Int, Int> {
        val newWidth: Int
        val newHeight: Int
        if (width > maxDimension) {
            newWidth = maxDimension
            newHeight = (height * maxDimension) / width
        } else {
            newWidth = width
            newHeight = height
        }
        val scaledWidth: Int
        val scaledHeight: Int
        if (newHeight > maxDimension) {
            scaledWidth = newWidth * maxDimension / newHeight
            scaledHeight = maxDimension
        } else {
            scaledWidth = newWidth
            scaledHeight = newHeight
        }
        val finalHeight = if (scaledHeight % 2 == 1) scaledHeight + 1 else scaledHeight
        val finalWidth = if (scaledWidth % 2 == 1) scaledWidth + 1 else scaledWidth
        return Pair(finalWidth, finalHeight)
    }

    fun getPreference(key: String): String? {
        return sharedPreferences.getString(key, null)
    }

    fun resolveVideoPath(context: Context, videoUri: String): String {
        // Paths already under app storage, and the file paths picked media resolve to
        // (MediaPathHelper), are returned as they are, without a SAF lookup.
        if (videoUri.contains(appFilesRoot) || videoUri.startsWith("/")) return videoUri
        // SAF parameter lookups are serialized through lock. A failure is reported and turned into
        // an empty string.
        synchronized(lock) {
            try {
                return FFmpegKitConfig.getSafParameter(context, Uri.parse(videoUri), "r")
            } catch (e: Exception) {
                val message = e.message ?: "No message"
                val attributes = DeviceInfo.buildDeviceAttributes().apply {
                    this["exception_message"] = message
                    this["exception_stacktrace"] = e.stackTraceToString()
                    this["class_name"] = MediaFileManager::class.java.simpleName
                    this["function_name"] = "getVideoPath"
                    this["input_uri"] = videoUri
                }
                val attributeMap = attributes.map.toMap()
                val destinations = BugReportHelper.destinationsFor(EventType.VIDEO_PATH)
                DebugFlags.reportHandler?.logEvent(attributeMap, destinations)
                return ""
            }
        }
    }

    fun fileExists(folder: String, filePath: String): Boolean {
        return File(folder, filePath).exists()
    }

    /** decryptString, fileExists and appFilesRoot, under the names the sticker and pattern pickers use (StickerViewModel). */
    fun resolvePath(encryptedData: String?): String? = decryptString(encryptedData)
    fun resolveFile(folder: String, filePath: String): Boolean = fileExists(folder, filePath)
    val baseDir: String get() = appFilesRoot

    /** decryptString and a folder under the app's files, under the names the sound list's apply uses (ApplySoundsSuspend). */
    fun getDecryptedUrl(encryptedData: String?): String? = decryptString(encryptedData)
    fun appFilesRoot(folderPath: String): String = joinPath(appFilesRoot, folderPath)

    fun loadBitmap(folderPath: String, filepath: String): Bitmap {
        // Creates the folder if it is missing. A stream that cannot be decoded throws on the
        // non-null assertion.
        return File(getOrCreateFolder(folderPath), filepath).inputStream().use { stream ->
            BitmapFactory.decodeStream(stream)!!
        }
    }

    fun getStickerFrame(filePath: String, frameTimeMicros: Long): Bitmap {
        val result = PlayerHost.jniWrapper
        // The file config is generated before the frame is read. The frame holds pixels, width and
        // height, in that order.
        result.nativeLib.generateStickerFileConfig(filePath)
        val stickerFrame = result.nativeLib.receiveStickerFrameData(filePath, frameTimeMicros)
        val width = stickerFrame.second
        val height = stickerFrame.third
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(stickerFrame.first, 0, width, 0, 0, width, height)
        return Bitmap.createScaledBitmap(bitmap, width, height, false)
    }

    fun removePreference(key: String) {
        if (sharedPreferences.contains(key)) {
            // apply writes asynchronously.
            sharedPreferences.edit().remove(key).apply()
        }
    }

    fun writeBytes(folderUrl: String, filepath: String, data: ByteArray) {
        // Replaces any existing file contents.
        File(folderUrl, filepath).outputStream().use { it.write(data) }
    }

    fun savePreference(data: String, key: String) {
        // The edit extension applies asynchronously by default.
        sharedPreferences.edit { putString(key, data) }
    }

    /** The asset list of a type (AssetType.key) as download.AssetDownloadTask kept it. */
    fun getAssetsJson(key: String): String? = getPreference("Json_$key")

    /** savePreference, under the name VersionUpdateFetcher calls. */
    fun putString(data: String, key: String) = savePreference(data, key)
}
