package app.storage

import android.content.ContentUris
import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.util.Log
import android.provider.MediaStore
import app.model2.OutputFileConfigModel

/** MainActivity's access to shared storage: the context whose content resolver writes the outputs. */
class AndroidStorageHelper(val context: Context) {

    /**
     * The exported videos: the MediaStore entries under Movies/VideoEditor, where ExportStarter
     * makes them (the outputs list's load, OutputFileState.refreshOutputFileConfigList), each with its
     * file's size and the length (ms) MediaMetadataRetriever reads from it.
     */
    fun outputFiles(): ArrayList<OutputFileConfigModel> {
        val outputs = ArrayList<OutputFileConfigModel>()
        val videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf("_id", "_display_name", "date_added")
        val folder = Environment.DIRECTORY_MOVIES + "/VideoEditor"
        context.contentResolver.query(videos, columns, "relative_path LIKE ?", arrayOf("$folder%"), null)?.use { row ->
            while (row.moveToNext()) {
                val uri = ContentUris.withAppendedId(videos, row.getLong(0))
                val output = OutputFileConfigModel(
                    outputFileName = row.getString(1) ?: "",
                    outputFileUri = uri.toString(),
                    dateAdded = row.getLong(2),
                )
                // a file still being written (an export running) or gone keeps 0 for what can't be read
                try {
                    context.contentResolver.openFileDescriptor(uri, "r")?.use { file ->
                        output.size = file.statSize
                        val retriever = MediaMetadataRetriever()
                        try {
                            retriever.setDataSource(file.fileDescriptor)
                            output.duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                        } finally {
                            retriever.release()
                        }
                    }
                } catch (e: Exception) {
                    Log.w("AndroidStorageHelper", "outputFiles $uri: $e")
                }
                outputs.add(output)
            }
        }
        return outputs
    }

    /**
     * Deletes [uris] as documents (DocumentsContract), then tells [onResult] whether every one went, as the outputs'
     * delete (ActionDispatcher kind 17) falls back to when the resolver could not remove them.
     */
    fun delete(uris: ArrayList<android.net.Uri>, onResult: kotlin.jvm.functions.Function1<Any, Any>) {
        var all = true
        for (uri in uris) {
            val deleted = try {
                android.provider.DocumentsContract.deleteDocument(context.contentResolver, uri)
            } catch (e: Exception) {
                false
            }
            if (!deleted) all = false
        }
        onResult(all)
    }
}
