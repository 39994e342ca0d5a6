/*
 * Works in two separate locked sections on the thumbnail generator's host: first the project row
 * insert, then the file save with its metadata. The file name and path lookups run between them,
 * without the lock held.
 */
package app.editor3

import app.db.FileConfigDao
import app.io.IoUtil
import app.slider.defaults.MediaFileManager

/**
 * Stores the project entry and the picked video's file record, returning the id from the first insert.
 */
class SaveVideoFileCoroutine(
    private val editor: EditorViewModel,
    private val projectId: String,
    private val projectPath: String,
    private val createdAt: Long,
    private val inputPath: String,
) {
    suspend fun run(): Int {
        val host = editor.thumbnailGenerator.host

        host.lock()
        val id = try {
            FileConfigDao.insert(host, projectId, projectPath, createdAt)
        } finally { host.unlock() }
        val fileName = MediaFileManager.getFileNameFromUri(inputPath)
        val resolvedPath = MediaFileManager.resolveVideoPath(editor.view.context, inputPath)

        host.lock()
        try {
            IoUtil.saveFile(host, fileName, resolvedPath)
            // The same 128 fills both values of the metadata pair.
            val size = 128
            IoUtil.writeMetadata(host, 0, fileName, Pair(size, size))
        } finally { host.unlock() }
        // Only the first insert's id is returned; the save step adds nothing to the result.
        return id
    }
}
