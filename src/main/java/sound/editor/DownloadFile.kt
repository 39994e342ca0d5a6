package sound.editor

import app.billing.BillingOverrideFetcher
import callbacks.DownloadCallback
import kotlinx.coroutines.flow.MutableStateFlow
import model.LoadState
import progress.ProgressRelay
import storage.FileStorage

/**
 * Downloads a sound's [url] into [folder]/[fileName] with the app's asset client, as the asset
 * downloads do (io.ktor.client.engine.cio.k): the fraction done goes to [progress], the outcome to
 * [state]. Its entry stays in DownloadCache under [cacheKey], so a view model opened later
 * follows the same download.
 */
suspend fun DownloadFile(
    state: MutableStateFlow<LoadState>,
    url: String,
    progress: MutableStateFlow<Float>,
    folder: String,
    fileName: String,
    cacheKey: String,
) {
    state.value = LoadState.loading
    val bytes = BillingOverrideFetcher().requestBytes(
        FileStorage.resolveUrl(url), DownloadCallback(13), ProgressRelay(16) { progress.value = it }
    )
    if (bytes != null) {
        FileStorage.write(folder, fileName, bytes)
    }
    state.value = if (bytes != null) LoadState.success else LoadState.failed
}
