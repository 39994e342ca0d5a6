package app.asset.loader

import androidx.lifecycle.P_2
import androidx.lifecycle.W_2
import app.billing.BillingOverrideFetcher
import app.slider.defaults.MediaFileManager
import asset.AssetItem
import cc.J_2
import cc.z_2
import io.ktor.client.engine.cio.k

class DownloadViewModel : W_2() {

    val cache = MediaFileManager

    val retry = BillingOverrideFetcher()

    /**
     * unzipEnabled defaults to true, and either callback may be null when the caller does not need
     * it.
     */
    fun startDownload(
        item: AssetItem,
        folderPath: String,
        filePath: String,
        unzipEnabled: Boolean = true,
        onDone: ((Boolean) -> Unit)?,
        onProgress: ((Long) -> Unit)?
    ) {
        // The download body reports progress as a fraction and ends with the file's path (null when
        // nothing was downloaded): onProgress gets percent, onDone whether the file is there.
        val progress = { fraction: Float -> onProgress?.invoke((fraction * 100).toLong()) ?: Unit }
        val done = { path: String? -> onDone?.invoke(path != null) ?: Unit }
        z_2.A(P_2.h(this), J_2.a, null, k(this, folderPath, filePath, progress, item, unzipEnabled, done), 2)
    }

    /**
     * A filter's asset (FilterViewModel.startDownload, as EditorUtility): [assetName] from the asset server into
     * the app's filters folder as [assetId]; progress is told as the LoadState it is in (loading), then whether
     * the file is there, on the main thread (where the sheet applies the filter).
     */
    fun downloadAsset(assetType: Any, assetName: String, assetId: String, onProgress: (Int) -> Unit, onFinish: (Boolean, Int, String) -> Unit) =
        startDownload(AssetItem(assetName), filtersheet.FilterSheetContent.FOLDER, assetId, true,
            { done -> android.os.Handler(android.os.Looper.getMainLooper()).post { onFinish(done, 100, if (done) "" else assetName) } }, { onProgress(model.LoadState.loading.ordinal) })

    companion object {
        /**
         * The download as the sticker and pattern pickers call it (FileDownloader.download in
         * StickerViewModel): the item's (a StickerModel's or BackgroundPatternModel's) url into
         * folderPath/filePath, progress as a fraction, then the file's path (null when nothing came);
         * mask is the compiled call's default-argument mask (bit 3: unzip left at its default, true).
         */
        @JvmStatic
        fun download(downloader: DownloadViewModel, item: Any, folderPath: String, filePath: String, onProgress: (Float) -> Any?, onDone: (String?) -> Any?, mask: Int) {
            val url = when (item) {
                is app.sticker.StickerModel -> item.url
                is pattern.BackgroundPatternModel -> item.url
                else -> (item as AssetItem).url
            }
            val progress = { fraction: Float -> onProgress(fraction); Unit }
            val done = { path: String? -> onDone(path); Unit }
            z_2.A(P_2.h(downloader), J_2.a, null, k(downloader, folderPath, filePath, progress, AssetItem(url), mask and 8 != 0, done), 2)
        }
    }
}
