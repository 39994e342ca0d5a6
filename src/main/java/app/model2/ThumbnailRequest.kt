package app.model2

import android.graphics.Bitmap

/** A thumbnail to load: its file, its size, and the bitmap once loaded. */
class ThumbnailRequest {
    var fileName: String = ""
    var uri: String = ""
    var size: Pair<Int, Int> = Pair(128, 128)
    var bitmap: Bitmap? = null
}
