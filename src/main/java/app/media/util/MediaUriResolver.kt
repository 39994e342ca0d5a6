/*
 * Turns content, document and file URIs into readable file paths and MediaItem records, and builds
 * gradient brushes from colour lists. createMediaItem asks getFilePathFromUri for a path. That
 * method sends document URIs to getDocumentFilePath and plain content URIs to queryDataColumn, and
 * copyToCacheFile is the fallback whenever a lookup fails. The class also implements the cache,
 * listener, logger and trimmer interfaces: its cache methods keep nothing, and its listener
 * methods log install result codes. updateCardCompatPadding keeps a card's drawable in step with
 * its CardView's padding flags and sets the matching shadow padding.
 */
package app.media.util

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import androidx.cardview.widget.CardView
import cache.CacheKey
import cache.CacheResult
import cache.CacheStore
import card.CardDrawable
import card.CardMath
import events.CacheListener
import files.FileNameUtils
import gallery.MediaItem
import graphics.ColorValue
import graphics.GradientBrush
import logging.CacheLogger
import model.MediaType
import card.CardViewDelegate as MediaPickerComponent
import platform.AndroidInterfaceHolder
import trim.Trimmer
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * When _fieldCount is 18, onResult and onError log nothing.
 */
class MediaUriResolver(val _fieldCount: Int) : CacheStore, CacheListener, CacheLogger, Trimmer {

    /**
     * As a cache this stores nothing: lookups return null, puts are dropped and isReady reports
     * true.
     */
    override fun getCachedEntry(key: CacheKey): CacheResult? = null
    override fun createBuffer(): Any = ArrayList<Any>()
    override fun clearCache() {}
    override fun shutdown() {}
    override fun isReady(): Boolean = true
    override fun putInCache(key: CacheKey, value: Bitmap, tags: Map<*, *>, attempts: Int) = Unit
    override fun onTrimMemory(level: Int) = Unit

    override fun onResult(resultCode: Int, exception: Any?) {
        if (_fieldCount != 18) {
            val message = when (resultCode) {
                1 -> "RESULT_INSTALL_SUCCESS"
                2 -> "RESULT_ALREADY_INSTALLED"
                3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                4 -> "RESULT_NOT_WRITABLE"
                5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                7 -> "RESULT_IO_EXCEPTION"
                8 -> "RESULT_PARSE_EXCEPTION"
                10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                else -> ""
            }
            // Codes 6 to 8 are failures that carry their cause
            if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
                // Code 9 and any unlisted code reach this branch with an empty message.
                Log.d("ProfileInstaller", message)
            } else {
                // exception must be null or a Throwable, otherwise this cast throws.
                Log.e("ProfileInstaller", message, exception as Throwable?)
            }
        }
    }

    override fun onError() {
        if (_fieldCount != 18) {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    private fun doNothing() = Unit

    private fun doNothingWithIntAndObject(i: Int, obj: Any?) = Unit

    private fun doNothingWithObject(obj: Any?) = Unit

    fun updateCardCompatPadding(element: MediaPickerComponent, compatPadding: Float) {
        val drawable = element.background as CardDrawable
        val cardView = element.view as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // The drawable is written, re-measured and invalidated only when the padding or either
        // flag has changed.
        if (compatPadding != drawable.padding || drawable.insetForPadding != useCompatPadding || drawable.insetForRadius != preventCornerOverlap) {
            drawable.padding = compatPadding
            drawable.insetForPadding = useCompatPadding
            drawable.insetForRadius = preventCornerOverlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        // Without compat padding the shadow padding is zeroed and nothing else is computed.
        if (!cardView.useCompatPadding) {
            element.setShadowPadding(0, 0, 0, 0)
            return
        }
        // The drawable is read again after the update above, so the offsets use the new padding.
        val drawable2 = element.background as CardDrawable
        val cornerRadius = drawable2.padding
        val maxElevation = drawable2.radius
        val preventCornerOverlap2 = cardView.preventCornerOverlap
        val horizontalOffset = CardMath.horizontalPadding(cornerRadius, maxElevation, preventCornerOverlap2)
        val verticalOffset = CardMath.verticalPadding(cornerRadius, maxElevation, preventCornerOverlap2)
        // Offsets are rounded up so the shadow is never clipped; 3.2 becomes 4. Left and right
        // take the horizontal value, top and bottom the vertical one.
        element.setShadowPadding(
            Math.ceil(horizontalOffset.toDouble()).toInt(),
            Math.ceil(verticalOffset.toDouble()).toInt(),
            Math.ceil(horizontalOffset.toDouble()).toInt(),
            Math.ceil(verticalOffset.toDouble()).toInt()
        )
    }

    companion object {
        @JvmStatic
        fun getDocumentFilePath(context: Context, uri: Uri, cacheDir: String?): String? {
            // A URI that is not a document URI throws here and is copied instead.
            val documentId = try {
                DocumentsContract.getDocumentId(uri)
            } catch (e: Exception) {
                return copyToCacheFile(context, uri, cacheDir)
            }

            // "primary:DCIM/a.jpg" splits into the type "primary" and the path "DCIM/a.jpg".
            val split = documentId.split(":")
            val type = split.getOrNull(0) ?: return copyToCacheFile(context, uri, cacheDir)
            val relativeStoragePath = split.getOrNull(1)

            return when {
                uri.authority == "com.android.externalstorage.documents" -> {
                    if (relativeStoragePath == null) null else {
                        // "primary" maps to the external storage directory. Any other volume name
                        // is placed under /storage, so "SDCARD:Movies/x.mp4" becomes
                        // "/storage/SDCARD/Movies/x.mp4".
                        val fullPath = if (type.lowercase(Locale.ROOT) == "primary") {
                            Environment.getExternalStorageDirectory().toString() + "/" + relativeStoragePath
                        } else {
                            "/storage/$type/$relativeStoragePath"
                        }
                        // In this branch a missing file gives null, not a copy.
                        if (File(fullPath).exists()) fullPath else null
                    }
                }

                uri.authority == "com.android.providers.downloads.documents" -> {
                    val contentUri = try {
                        // Download ids must parse as a Long; any other id throws and falls back to
                        // a copy.
                        ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), documentId.toLong())
                    } catch (e: Exception) {
                        return copyToCacheFile(context, uri, cacheDir)
                    }
                    queryDataColumn(context, contentUri, null, null) ?: copyToCacheFile(context, uri, cacheDir)
                }

                uri.authority == "com.android.providers.media.documents" -> {
                    // The type prefix picks the MediaStore table; unknown prefixes search the
                    // external Files table.
                    val mediaUri = when (type) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Files.getContentUri("external")
                    }
                    val idPart = split.getOrNull(1) ?: return copyToCacheFile(context, uri, cacheDir)
                    // "image:42" queries the Images table for _id 42.
                    val selectedPath = queryDataColumn(context, mediaUri, "_id=?", arrayOf(idPart))
                    selectedPath ?: copyToCacheFile(context, uri, cacheDir)
                }

                else -> copyToCacheFile(context, uri, cacheDir)
            }
        }

        @JvmStatic
        fun copyToCacheFile(context: Context, uri: Uri, cacheDir: String?): String? {
            return try {
                // A provider that yields no stream gives null without anything being written.
                val inputStream = context.contentResolver.openInputStream(uri) ?: return null
                inputStream.use {
                    val path = AndroidInterfaceHolder.createFilePath(
                        context,
                        FileNameUtils.namePart(cacheDir, true),
                        FileNameUtils.namePart(cacheDir, false)
                    )
                    // Returning here still closes the input stream, because use closes it on every
                    // exit.
                    if (path.isNullOrEmpty()) return null
                    val file = File(path)
                    // FileOutputStream truncates any existing file at that path before the copy.
                    FileOutputStream(file).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                    file.absolutePath
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun queryDataColumn(context: Context, uri: Uri, selection: String?, args: Array<String>?): String? {
            val projection = arrayOf("_data")
            val cursor = context.contentResolver.query(uri, projection, selection, args, null)
            // Only the first row is read; a null or empty cursor gives null.
            cursor?.use {
                if (it.moveToFirst()) {
                    // A provider without a _data column throws here; getFilePathFromUri catches
                    // that and copies the content instead.
                    val columnIndex = it.getColumnIndexOrThrow("_data")
                    return it.getString(columnIndex)
                }
            }
            return null
        }


        @JvmStatic
        fun getFilePathFromUri(context: Context, uri: Uri, cacheDir: String?): String? {
            return try {
                // Document URIs are checked first, since they also use the content scheme.
                if (DocumentsContract.isDocumentUri(context, uri)) {
                    getDocumentFilePath(context, uri, cacheDir)
                } else if (uri.scheme.equals("content", ignoreCase = true)) {
                    if (uri.authority == "com.google.android.apps.photos.content") {
                        // For this authority the last path segment is returned as the result, with
                        // no query.
                        uri.lastPathSegment
                    } else {
                        queryDataColumn(context, uri, null, null) ?: copyToCacheFile(context, uri, cacheDir)
                    }
                } else if (uri.scheme.equals("file", ignoreCase = true)) {
                    uri.path
                } else {
                    copyToCacheFile(context, uri, cacheDir)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception during resolution falls back to copying the content.
                copyToCacheFile(context, uri, cacheDir)
            }
        }

        @JvmStatic
        fun createMediaItem(context: Context, uri: Uri?, types: ArrayList<MediaType>): MediaItem? {
            if (uri == null) return null

            // All columns are requested, so the columns read below may be absent, and each lookup
            // checks for -1.
            val cursor = context.contentResolver.query(uri, null, null, null, null) ?: return null

            cursor.use {
                if (!it.moveToFirst()) return null

                // The media type comes from the resolver's MIME type, not from the cursor.
                val mimeType = context.contentResolver.getType(uri)
                val mediaType = when {
                    mimeType?.startsWith("image/") == true -> MediaType.PHOTO
                    mimeType?.startsWith("video/") == true -> MediaType.VIDEO
                    mimeType?.startsWith("audio/") == true -> MediaType.AUDIO
                    else -> null
                }

                // A MIME type outside image, video and audio, or a type not listed in types, gives
                // null.
                if (mediaType == null || types.none { it == mediaType }) {
                    return null
                }

                val nameIdx = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // A missing name column or a null value gives an empty name.
                val displayName = (if (nameIdx != -1) it.getString(nameIdx) else null).orEmpty()

                val sizeIdx = it.getColumnIndex(OpenableColumns.SIZE)
                // Size is kept as text; a missing or non-numeric value becomes 0 in the record.
                val size = if (sizeIdx != -1) it.getString(sizeIdx) else null

                // The display name, stripped of directories, is passed on as the name source for
                // any cache copy.
                val filePath = getFilePathFromUri(context, uri, fileNameOnly(displayName))

                val durationMs = when (mediaType) {
                    MediaType.PHOTO -> 0L
                    else -> {
                        // Without a resolved path the duration is null and is recorded as 0.
                        filePath?.let { path ->
                            val retriever = MediaMetadataRetriever()
                            try {
                                retriever.setDataSource(path)
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            } finally {
                                // The retriever is released whether or not the metadata could be
                                // read.
                                retriever.release()
                            }
                        }
                    }
                }

                // createdAt and modifiedAt are both read from the last_modified column, so they
                // always hold the same value.
                return MediaItem(
                    displayName = displayName,
                    uri = uri.toString(),
                    size = size?.toLongOrNull() ?: 0L,
                    filePath = filePath,
                    duration = durationMs ?: 0L,
                    mimeType = mediaType,
                    createdAt = it.getColumnIndex("last_modified").takeIf { idx -> idx != -1 }
                        ?.let { idx -> it.getString(idx)?.toLongOrNull() },
                    modifiedAt = it.getColumnIndex("last_modified").takeIf { idx -> idx != -1 }
                        ?.let { idx -> it.getString(idx)?.toLongOrNull() }
                )
            }
        }

        private fun fileNameOnly(name: String): String {
            // "a/b/c.mp4" becomes "c.mp4"; "." and ".." become empty.
            val base = File(name).name
            return if (base == "." || base == "..") "" else base
        }

        // Offsets are packed with x in the high and y in the low 32 bits

        @JvmStatic
        fun createFromList(values: List<ColorValue>): GradientBrush {
            // 0.0f has raw bits 0, so the packed offset (0, 0) is 0L.
            val initialOffset = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            // This size packs +∞ as x and 0 as y, the reverse of the other two builders.
            val initialSize =
                (Float.POSITIVE_INFINITY.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)

            return GradientBrush(
                items = values,
                indices = null,
                initialOffset = initialOffset,
                initialSize = initialSize,
            )
        }

        @JvmStatic
        fun createFromIndexedList(startIndex: Int, values: List<ColorValue>): GradientBrush {
            val initialOffset = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            val initialSize =
                (0.0f.toRawBits().toLong() shl 32) or (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
            val items = values

            return GradientBrush(
                items = items,
                indices = null,
                initialOffset = initialOffset,
                initialSize = initialSize,
            )
        }

        @JvmStatic
        fun createFromPairs(vararg pairs: Pair<Float, ColorValue>): GradientBrush {
            // The pairs are copied before use.
            val pairsList = pairs.copyOf()
            val initialOffset = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            val initialSize =
                (0.0f.toRawBits().toLong() shl 32) or (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
            val items = ArrayList<ColorValue>(pairsList.size)
            for (pair in pairsList) {
                // Each colour is rebuilt from its value, in the same order as the pairs.
                items.add(ColorValue(pair.second.value))
            }
            val indices = ArrayList<Float>(pairsList.size)
            for (pair in pairsList) {
                // Each pair's first value becomes the stop position at the same index as its
                // colour.
                indices.add(pair.first.toFloat())
            }
            return GradientBrush(
                items = items,
                indices = indices,
                initialOffset = initialOffset,
                initialSize = initialSize
            )
        }
    }
}
