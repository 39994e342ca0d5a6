package callbacks

import android.util.Log

/** What a failed download does with its error (kind 13: logs it; the download then yields nothing). */
class DownloadCallback(val kind: Int) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        Log.w("Download", "download failed: $error")
    }
}
