package app.download

import cc.C
import fc.W_2

/**
 * Holds one download's source URL, destination paths, two state holders and its job.
 */
data class DownloadInformation(
    val url: String,
    val folderURL: String,
    val filePath: String,
    val progressState: W_2,
    val downloadState: W_2,
    val job: C
)
