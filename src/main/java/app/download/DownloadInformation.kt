/*
 * Groups one download's URL, target folder and file with its observable progress, load state and
 * job.
 */
package app.download

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import model.LoadState

data class DownloadInformation(
    val url: String,
    val folderURL: String,
    val filePath: String,
    val progressState: MutableStateFlow<Float>,
    val downloadState: MutableStateFlow<LoadState>,
    val job: Job
)
