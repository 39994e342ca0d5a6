package com.draranor.video_editor.run

import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * A user's media on the device: files copied into the shared Movies, Music and Pictures folders and
 * listed in a MediaStore (a small provider over SQLite for content://media), with the size,
 * duration, width and height that ffprobe reads from each file; MediaMetadataRetriever answers them,
 * and a video's frames, one a second.
 */
object DeviceMedia {
    private val COLUMNS = listOf("_data", "_display_name", "title", "_size", "mime_type", "media_type",
        "duration", "width", "height", "date_added", "date_modified", "relative_path", "bucket_display_name")

    private val db: SQLiteDatabase by lazy {
        SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, ${COLUMNS.joinToString()})")
        }
    }

    fun install(context: Context) {
        db.delete("files", null, null) // a fresh device: the table outlives the test that filled it
        described.clear()
        Robolectric.setupContentProvider(Provider::class.java, MediaStore.AUTHORITY)
        DataSource.setFileDescriptorTransform { fd, _ -> File("/proc/self/fd/${fdNumber(fd)}").canonicalPath }
        // MediaPlayer (a sound's preview) plays each source for the length ffprobe reads from it
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val path = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String
            ShadowMediaPlayer.MediaInfo(((ffprobe(path)["duration"]?.toDouble() ?: 0.0) * 1000).toInt(), 0)
        }
    }

    /** The system's confirmation that MediaStore.createDeleteRequest asks for (the items as its clip data). */
    const val DELETE_REQUEST = "android.provider.action.DELETE_REQUEST"

    /**
     * The user's answer to the delete [request] that [activity] started last: on Allow the items go, as MediaStore
     * deletes them; the result reaches the activity under the request's code.
     */
    fun answerDeleteRequest(activity: Activity, request: Intent, allow: Boolean) {
        val items = request.clipData!!
        if (allow) for (i in 0 until items.itemCount) activity.contentResolver.delete(items.getItemAt(i).uri, null, null)
        shadowOf(activity).callOnActivityResult(shadowOf(activity).lastIntentSenderRequest.requestCode,
            if (allow) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
    }

    /** Puts [file] on the device as a user's media; returns its MediaStore content URI. */
    fun add(context: Context, file: File): Uri {
        val probe = ffprobe(file.path)
        val kind = when {
            probe["codec_type"] == "video" && probe["format_name"]?.contains("image2|png_pipe|jpeg_pipe|webp_pipe".toRegex()) == true -> "image"
            probe["codec_type"] == "video" -> "video"
            probe["codec_type"] == "audio" -> "audio"
            else -> error("ffprobe finds no audio or video in $file")
        }
        val folder = mapOf("video" to Environment.DIRECTORY_MOVIES, "audio" to Environment.DIRECTORY_MUSIC,
            "image" to Environment.DIRECTORY_PICTURES).getValue(kind)
        val target = File(Environment.getExternalStoragePublicDirectory(folder), file.name)
        file.copyTo(target, overwrite = true)
        val durationMs = probe["duration"]?.toDoubleOrNull()?.let { (it * 1000).toLong() }
        val now = System.currentTimeMillis() / 1000
        val values = ContentValues().apply {
            put("_data", target.path); put("_display_name", file.name); put("title", file.nameWithoutExtension)
            put("_size", target.length()); put("mime_type", mimeOf(file, kind))
            put("media_type", mapOf("image" to 1, "audio" to 2, "video" to 3).getValue(kind))
            put("duration", durationMs); put("width", probe["width"]?.toIntOrNull()); put("height", probe["height"]?.toIntOrNull())
            put("date_added", now); put("date_modified", now); put("relative_path", "$folder/"); put("bucket_display_name", folder)
        }
        val uri = ContentUris.withAppendedId(baseUri(kind), db.insert("files", null, values))
        describe(context, target, uri, probe, kind)
        described[target.path] = target.length() to target.lastModified()
        println("== media: $uri ${target.path} ($kind, ${target.length()} bytes, ${durationMs ?: 0} ms, ${probe["width"] ?: "-"}x${probe["height"] ?: "-"})")
        return uri
    }

    /** What MediaMetadataRetriever answers for [file] (by its paths and [uri]): [probe]'s length, size, frame rate (as the capture rate) and whether it has sound, a video's frames. */
    private fun describe(context: Context, file: File, uri: Uri, probe: Map<String, String>, kind: String) {
        val durationMs = probe["duration"]?.toDoubleOrNull()?.let { (it * 1000).toLong() }
        val frames = if (kind == "video") framesEachSecond(file) else emptyList()
        for (source in setOf(file.path, file.canonicalPath).map { DataSource.toDataSource(it) } + DataSource.toDataSource(context, uri)) {
            durationMs?.let { ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "$it") }
            probe["width"]?.let { ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, it) }
            probe["height"]?.let { ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, it) }
            probe["r_frame_rate"]?.split('/')?.let { (n, d) -> ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE, "${n.toFloat() / d.toFloat()}") }
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, mimeOf(file, kind))
            probe["has_audio"]?.let { ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, it) }
            if (kind == "video") frames.forEachIndexed { i, frame -> ShadowMediaMetadataRetriever.addFrame(source, i * 1_000_000L, frame) }
        }
    }

    /** The files the app wrote that MediaMetadataRetriever knows, with the length and time they had then. */
    private val described = HashMap<String, Pair<Long, Long>>()

    fun mimeOf(file: File, kind: String) = when (file.extension.lowercase()) {
        "mp4", "m4v" -> "video/mp4"; "mkv" -> "video/x-matroska"; "webm" -> "video/webm"; "3gp" -> "video/3gpp"
        "mp3" -> "audio/mpeg"; "m4a", "aac" -> "audio/mp4"; "wav" -> "audio/x-wav"; "ogg" -> "audio/ogg"
        "png" -> "image/png"; "webp" -> "image/webp"; "gif" -> "image/gif"; else -> if (kind == "image") "image/jpeg" else "$kind/*"
    }

    private fun baseUri(kind: String) = when (kind) {
        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    /** One small frame a second, from the start (getFrameAtTime answers them at 0 s, 1 s, ...). */
    private fun framesEachSecond(file: File): List<android.graphics.Bitmap> {
        val dir = kotlin.io.path.createTempDirectory("frames").toFile()
        val process = ProcessBuilder("ffmpeg", "-v", "error", "-i", file.path, "-vf", "fps=1,scale=160:-2", "${dir.path}/%04d.png")
            .redirectErrorStream(true).start()
        process.inputStream.readBytes()
        process.waitFor()
        return dir.listFiles()!!.sorted().mapNotNull { android.graphics.BitmapFactory.decodeFile(it.path) }.also { dir.deleteRecursively() }
    }

    /** format_name, duration, and the first stream's codec_type, width, height and frame rate (a sound's 0/0 left out); has_audio "yes" when a stream is audio. */
    private fun ffprobe(source: String): Map<String, String> {
        val process = ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
            "format=format_name,duration:stream=codec_type,width,height,r_frame_rate", "-of", "default=noprint_wrappers=1", source)
            .redirectErrorStream(true).start()
        val out = mutableMapOf<String, String>()
        process.inputStream.bufferedReader().forEachLine { line ->
            val (key, value) = line.split('=', limit = 2).takeIf { it.size == 2 } ?: return@forEachLine
            if (value != "N/A" && value != "0/0") out.putIfAbsent(key, value)
            if (key == "codec_type" && value == "audio") out["has_audio"] = "yes"
        }
        check(process.waitFor() == 0) { "ffprobe failed on $source: $out" }
        return out
    }

    private fun fdNumber(fd: java.io.FileDescriptor) =
        java.io.FileDescriptor::class.java.getDeclaredField("fd").apply { isAccessible = true }.getInt(fd)

    /** content://media/<volume>/{video,audio,images}/media[/id] and /file[/id]. */
    class Provider : ContentProvider() {
        override fun onCreate() = true

        private fun mediaType(uri: Uri) = when (uri.pathSegments.getOrNull(1)) { "images" -> 1; "audio" -> 2; "video" -> 3; else -> null }

        private fun where(uri: Uri, selection: String?): String {
            val id = uri.pathSegments.lastOrNull()?.toLongOrNull()
            return listOfNotNull(mediaType(uri)?.let { "media_type = $it" }, id?.let { "_id = $it" }, selection?.takeIf { it.isNotBlank() }?.let { "($it)" })
                .joinToString(" AND ").ifEmpty { "1" }
        }

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val columns = projection?.map { if (it == "_id" || it in COLUMNS) it else "NULL AS $it" } ?: listOf("*")
            val order = sort?.takeIf { it.isNotBlank() }?.let { " ORDER BY $it" }.orEmpty()
            return db.rawQuery("SELECT ${columns.joinToString()} FROM files WHERE ${where(uri, selection)}$order", args)
        }

        /** [values] less the columns the table does not have. */
        private fun known(values: ContentValues?) = ContentValues(values).apply { keySet().filter { it !in COLUMNS }.forEach { remove(it) } }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val row = known(values)
            if (row.getAsString("_data") == null) {
                val folder = File(Environment.getExternalStorageDirectory(), row.getAsString("relative_path") ?: Environment.DIRECTORY_DOWNLOADS)
                row.put("_data", File(folder.apply { mkdirs() }, row.getAsString("_display_name") ?: "media").path)
            }
            mediaType(uri)?.let { row.put("media_type", it) }
            return ContentUris.withAppendedId(uri, db.insert("files", null, row))
        }

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
            db.update("files", known(values), where(uri, selection), args)

        override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
            query(uri, arrayOf("_data"), selection, args, null).use { while (it.moveToNext()) it.getString(0)?.let(::File)?.delete() }
            return db.delete("files", where(uri, selection), args)
        }

        /** MediaStore.createDeleteRequest's call: a pending intent to the confirmation (DELETE_REQUEST). */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
            if (method != "create_delete_request") return null
            @Suppress("DEPRECATION")
            val request = Intent(DELETE_REQUEST).apply { clipData = extras!!.getParcelable<ClipData>("clip_data") }
            return Bundle().apply { putParcelable("result", PendingIntent.getActivity(context, 0, request, PendingIntent.FLAG_IMMUTABLE)) }
        }

        override fun getType(uri: Uri): String? = query(uri, arrayOf("mime_type"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val path = query(uri, arrayOf("_data"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }
                ?: throw java.io.FileNotFoundException("$uri")
            val file = File(path).apply { parentFile?.mkdirs() }
            // a video the app wrote (an export) is read as the media scanner reads it, once after each change
            if ('w' !in mode && mediaType(uri) == 3 && file.length() > 0 && described.put(path, file.length() to file.lastModified()) != file.length() to file.lastModified())
                describe(context!!, file, uri, ffprobe(path), "video")
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        }
    }
}
